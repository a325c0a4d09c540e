/*
 * Room type converter that stores a list of GalleryModel as JSON text, using the Gson from
 * BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.gallery.domain.GalleryModel
import com.google.gson.reflect.TypeToken

class GalleryPageCollectionConverter : BaseConverter() {

    @TypeConverter
    fun toString(list: List<GalleryModel>?) = list?.let { gson.toJson(it) }


    @TypeConverter
    fun toList(string: String?): List<GalleryModel> {
        // The TypeToken gives Gson the element type; null or empty text gives an empty list.
        return if (!string.isNullOrEmpty())
            gson.fromJson(string, object : TypeToken<List<GalleryModel>>() {}.type) else arrayListOf()
    }
}
