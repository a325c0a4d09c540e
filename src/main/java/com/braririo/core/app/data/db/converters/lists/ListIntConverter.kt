package com.braririo.core.app.data.db.converters.lists

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.google.gson.reflect.TypeToken

/**
 * A list of Int as JSON text. The element type is named here (not taken from ListConverter's
 * erased T), so the numbers read back as Int and not as Double.
 */
class ListIntConverter : CoreBaseConverter<Int>() {

    fun toString(list: List<Int>?): String =
            if (list.isNullOrEmpty()) "" else gson.toJson(list)

    fun toList(text: String?): List<Int> =
            if (text.isNullOrEmpty()) emptyList()
            else gson.fromJson(text, object : TypeToken<List<Int>>() {}.type)
}
