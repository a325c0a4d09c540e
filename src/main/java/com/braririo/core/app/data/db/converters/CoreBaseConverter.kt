/*
 * Gives every converter subclass the single Gson instance held by CoreManager.
 */
package com.braririo.core.app.data.db.converters

import com.braririo.core.CoreManager
import com.google.gson.Gson

abstract class CoreBaseConverter<T> {

    protected val gson: Gson = CoreManager.gson
}
