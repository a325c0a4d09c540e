/*
 * Room type converter that keeps a list of CosyParentPageCollectionModel as JSON text, with the
 * Gson from BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.guide_pages.domain.models.CosyParentPageCollectionModel
import com.google.gson.reflect.TypeToken

class CosyPageCollectionConverter : BaseConverter() {

    /**
     * A null list gives a null column; an empty list gives the JSON text for an empty array.
     */
    @TypeConverter
    fun toString(list: List<CosyParentPageCollectionModel>?) = list?.let { gson.toJson(it) }


    @TypeConverter
    fun toList(string: String?): List<CosyParentPageCollectionModel> {
        // Null and "" both read back as an empty list.
        return if (!string.isNullOrEmpty())
            gson.fromJson(string, object : TypeToken<List<CosyParentPageCollectionModel>>() {}.type) else arrayListOf()
    }
}
