/*
 * Room type converter that stores a list of GuidePageActivityRelatedModel as one JSON text column,
 * using the Gson inherited from BaseConverter.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.modules.guide_pages.domain.models.GuidePageActivityRelatedModel
import com.google.gson.reflect.TypeToken

class ActivitiesRelatedConverter : BaseConverter() {

    @TypeConverter
    fun toString(list: List<GuidePageActivityRelatedModel>?): String? =
        if (list != null) gson.toJson(list) else null

    @TypeConverter
    fun toList(string: String?): List<GuidePageActivityRelatedModel> {
        var list = arrayListOf<GuidePageActivityRelatedModel>()
        if (string != null && string.isNotEmpty())
            // The anonymous TypeToken keeps the element type so Gson builds model objects; null or
            // empty text leaves the new empty list.
            list = gson.fromJson(string, object : TypeToken<List<GuidePageActivityRelatedModel>>() {}.type)
        return list

    }
}
