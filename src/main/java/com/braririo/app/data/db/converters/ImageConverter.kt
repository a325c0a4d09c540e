/*
 * Room type converter that stores a list of CoreImageModel, imported under the name ImageModel, as
 * JSON, using CoreManager's Gson rather than BaseConverter.
 */
package com.braririo.app.data.db.converters

import android.text.TextUtils
import androidx.room.TypeConverter
import com.braririo.core.CoreManager
import com.braririo.core.app.data.db.converters.image.CoreImageModel as ImageModel
import com.google.gson.reflect.TypeToken

class ImageConverter {

    @TypeConverter
    fun toString(list: List<ImageModel>?): String? {
        // Both null and an empty list are written as a null column.
        return if (list == null || list.isEmpty()) null else CoreManager.gson.toJson(list)
    }

    @TypeConverter
    fun toList(string: String?): List<ImageModel> {
        // TextUtils.isEmpty is true for both null and "", so either reads back as an empty list.
        return if (TextUtils.isEmpty(string)) arrayListOf() else CoreManager.gson
            .fromJson(string, object : TypeToken<List<ImageModel>>() {}.type)
    }
}
