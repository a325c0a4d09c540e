package com.braririo.core.app.data.db.converters.lists

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.google.gson.reflect.TypeToken

open class ListConverter<T> : CoreBaseConverter<T>() {

    /**
     * Null and empty lists are both stored as an empty string, and toList reads either back as an
     * empty list.
     */
    fun toString(list: List<T>?): String =
            if (list.isNullOrEmpty()) "" else gson.toJson(list)

    fun toList(text: String?): List<T> = when {
        text.isNullOrEmpty() -> emptyList()
        else -> gson.fromJson<List<T>>(text, object : TypeToken<List<T>>() {}.type)
    }
}
