/*
 * Room type converter that stores a list of TextPageModel as JSON text, using the Gson from
 * BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.guide_pages.domain.models.TextPageModel
import com.google.gson.reflect.TypeToken

class TextPageCollectionConverter : BaseConverter() {

    @TypeConverter
    fun toString(list: List<TextPageModel>?) = list?.let { gson.toJson(it) }


    @TypeConverter
    fun toList(string: String?): List<TextPageModel> {
        // Null or "" returns an empty list; any other text goes to Gson as a list of
        // TextPageModel.
        return if (!string.isNullOrEmpty())
            gson.fromJson(string, object : TypeToken<List<TextPageModel>>() {}.type) else arrayListOf()
    }
}
