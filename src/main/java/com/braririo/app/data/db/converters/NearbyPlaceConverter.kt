/*
 * Room type converter that stores a list of NearbyPlaceModel as JSON text, using the gson
 * inherited from CoreBaseConverter and giving back a mutable list.
 */
package com.braririo.app.data.db.converters

import androidx.room.TypeConverter
import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.braririo.modules.guide_pages.domain.models.NearbyPlaceModel
import com.google.gson.reflect.TypeToken

class NearbyPlaceConverter : CoreBaseConverter<List<NearbyPlaceModel>>() {

    @TypeConverter
    fun toString(list: List<NearbyPlaceModel>?): String? {
        // A null list is stored as a null column; an empty list is stored as JSON.
        return if (list != null) {
            gson.toJson(list)
        } else null
    }

    @TypeConverter
    fun toList(string: String?): MutableList<NearbyPlaceModel> {
        // Starts as an empty ArrayList, so null or "" returns a mutable empty list.
        var list = arrayListOf<NearbyPlaceModel>()

        if (string != null && string.isNotEmpty()) {
            // The TypeToken carries NearbyPlaceModel as the element type, so Gson builds model
            // objects, not generic maps.
            list = gson.fromJson(string, object : TypeToken<List<NearbyPlaceModel>>() {}.type)
        }

        return list
    }
}
