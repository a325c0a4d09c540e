/*
 * Room type converter that stores a list of ComfortParentPageModel as JSON text, with the Gson
 * from BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.guide_pages.domain.models.ComfortParentPageModel
import com.google.gson.reflect.TypeToken

class ComfortPageCollectionConverter : BaseConverter() {

    @TypeConverter
    fun toString(list: List<ComfortParentPageModel>?) = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(string: String?): List<ComfortParentPageModel> {
        // A null or empty column reads back as an empty list, so callers get an empty list, not
        // null.
        return if (!string.isNullOrEmpty())
            gson.fromJson(string, object : TypeToken<List<ComfortParentPageModel>>() {}.type) else arrayListOf()
    }
}
