/*
 * Base deserializer for string-list types: a subclass supplies the concrete list through
 * initObject, and deserialize fills it from a JSON array.
 */
package com.braririo.core.app.commons.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type
import java.util.ArrayList

abstract class CoreListStringGsonAdapter<T: ArrayList<String?>>() :
    JsonDeserializer<T> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): T {
        return if (json.isJsonArray) {
            initObject().apply {
                for (element in json.asJsonArray) {
                    add(element.asString)
                }
            }
        } else {
            // A JSON object or a single primitive yields an empty list instead of an error.
            initObject()
        }
    }

    /**
     * Called on each deserialize, and the returned list is filled and returned directly.
     */
    internal abstract fun initObject(): T
}
