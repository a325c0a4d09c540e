package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.core.CoreManager
import com.google.gson.reflect.TypeToken

/**
 * Uses CoreManager.gson in both directions rather than the inherited gson field.
 */
open class ListConverter<T> : BaseConverter() {

    @TypeConverter
    fun toString(list: List<T>?): String? {
        return if (list != null) {
            CoreManager.gson.toJson(list)
        } else null
    }

    @TypeConverter
    fun toList(string: String?): List<T> {
        // Null or empty text leaves this empty default.
        var list = arrayListOf<T>()

        if (string != null && string.isNotEmpty()) {
            list = CoreManager.gson.fromJson(string, object : TypeToken<List<T>>() {}.type)
        }

        return list
    }
}
