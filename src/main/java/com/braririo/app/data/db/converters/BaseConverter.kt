/*
 * Base class for the converters: it gives subclasses the Gson held by GsonManager, for JSON work.
 */
package com.braririo.app.data.db.converters

import com.braririo.app.data.GsonManager
import com.google.gson.Gson

open class BaseConverter {

    protected val gson: Gson = GsonManager.gson

}
