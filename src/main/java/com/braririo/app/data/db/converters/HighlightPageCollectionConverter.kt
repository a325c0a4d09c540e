/*
 * Room type converter between a list of HighlightParentPageCollectionModel and JSON text, with the
 * Gson from BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.guide_pages.domain.models.HighlightParentPageCollectionModel
import com.google.gson.reflect.TypeToken

class HighlightPageCollectionConverter : BaseConverter() {

    /**
     * Null in gives null out, so the column can hold NULL.
     */
    @TypeConverter
    fun toString(list: List<HighlightParentPageCollectionModel>?) = list?.let { gson.toJson(it) }


    @TypeConverter
    fun toList(string: String?): List<HighlightParentPageCollectionModel> {
        // Reading NULL or "" returns an empty list, so a stored null does not come back as null.
        return if (!string.isNullOrEmpty())
            gson.fromJson(string, object : TypeToken<List<HighlightParentPageCollectionModel>>() {}.type) else arrayListOf()
    }
}
