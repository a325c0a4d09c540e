/*
 * Room type converter between a list of CompactParentPageCollectionModel and JSON text, using the
 * Gson from BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.guide_pages.domain.models.CompactParentPageCollectionModel
import com.google.gson.reflect.TypeToken

class CompactPageCollectionConverter : BaseConverter() {

    /**
     * The parameter is non-nullable, so this writer always yields a JSON string and never a null
     * column.
     */
    @TypeConverter
    fun toString(list: List<CompactParentPageCollectionModel>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun toList(string: String?): List<CompactParentPageCollectionModel> {
        var list = arrayListOf<CompactParentPageCollectionModel>()
        // Only non-empty text is parsed; null or "" keeps the empty ArrayList made above.
        if (string != null && string.isNotEmpty())
            list = gson.fromJson(string, object : TypeToken<List<CompactParentPageCollectionModel>>() {}.type)
        return list

    }
}
