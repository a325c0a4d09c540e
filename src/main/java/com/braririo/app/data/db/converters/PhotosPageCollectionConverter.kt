/*
 * Room type converter between a list of PhotosParentPageCollectionModel and JSON text, with the
 * Gson from BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.guide_pages.domain.models.PhotosParentPageCollectionModel
import com.google.gson.reflect.TypeToken

class PhotosPageCollectionConverter : BaseConverter() {

    @TypeConverter
    fun toString(list: List<PhotosParentPageCollectionModel>?) = list?.let { gson.toJson(it) }

    @TypeConverter
    fun toList(string: String?): List<PhotosParentPageCollectionModel> {
        // Null or empty text gives a new empty list rather than null.
        return if (!string.isNullOrEmpty())
            gson.fromJson(string, object : TypeToken<List<PhotosParentPageCollectionModel>>() {}.type) else arrayListOf()
    }
}
