/*
 * Gives serializable models a toString that returns their JSON from the shared Gson instance.
 */
package com.braririo.core.app.data.models

import com.braririo.core.CoreManager
import java.io.Serializable

abstract class CoreBaseModel() : Serializable {

    override fun toString(): String {
        return CoreManager.gson.toJson(this) ?: ""
    }
}
