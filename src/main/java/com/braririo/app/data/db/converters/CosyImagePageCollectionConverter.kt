/*
 * Room type converter between a list of CosyImageParentPageCollectionModel and JSON text, using
 * the Gson from BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.guide_pages.domain.models.CosyImageParentPageCollectionModel
import com.google.gson.reflect.TypeToken

class CosyImagePageCollectionConverter : BaseConverter() {

    /**
     * The list parameter is non-nullable, so the result is always a JSON string, never null.
     */
    @TypeConverter
    fun toString(list: List<CosyImageParentPageCollectionModel>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun toList(string: String?): List<CosyImageParentPageCollectionModel> {
        var list = arrayListOf<CosyImageParentPageCollectionModel>()
        // Null or empty text skips Gson and returns the empty ArrayList made above.
        if (string != null && string.isNotEmpty())
            list = gson.fromJson(string, object : TypeToken<List<CosyImageParentPageCollectionModel>>() {}.type)
        return list

    }
}
