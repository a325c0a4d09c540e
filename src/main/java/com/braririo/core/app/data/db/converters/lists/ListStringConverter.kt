package com.braririo.core.app.data.db.converters.lists

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.google.gson.reflect.TypeToken

/**
 * A list of String as JSON text; empty or null text reads back as an empty list.
 */
class ListStringConverter : CoreBaseConverter<String>() {

    fun toString(list: List<String>?): String =
            if (list.isNullOrEmpty()) "" else gson.toJson(list)

    fun toList(text: String?): List<String> =
            if (text.isNullOrEmpty()) emptyList()
            else gson.fromJson(text, object : TypeToken<List<String>>() {}.type)
}
