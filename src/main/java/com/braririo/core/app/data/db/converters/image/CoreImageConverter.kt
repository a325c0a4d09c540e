package com.braririo.core.app.data.db.converters.image

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.google.gson.reflect.TypeToken

/**
 * Stores an activity's images as one JSON text column; empty or null text reads back as an empty
 * list.
 */
class CoreImageConverter : CoreBaseConverter<CoreImageModel>() {

    fun toString(list: List<CoreImageModel>?): String =
            if (list.isNullOrEmpty()) "" else gson.toJson(list)

    fun toList(text: String?): List<CoreImageModel> =
            if (text.isNullOrEmpty()) emptyList()
            else gson.fromJson(text, object : TypeToken<List<CoreImageModel>>() {}.type)
}
