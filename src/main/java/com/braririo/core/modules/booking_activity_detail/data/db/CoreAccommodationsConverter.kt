/*
 * Turns a list of accommodation models into a JSON string and back, using the inherited gson
 * instance.
 */
package com.braririo.core.modules.booking_activity_detail.data.db

import android.text.TextUtils

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.braririo.core.modules.booking_activity_detail.data.model.AccommodationModel
import com.google.gson.reflect.TypeToken

class CoreAccommodationsConverter:CoreBaseConverter<AccommodationModel>(){

    fun toString(list: List<AccommodationModel>?): String {
        // Null and empty lists both become "", so reading that back gives an empty list, not null.
        if (list==null || list.isEmpty()) return ""
        return gson.toJson(list)
    }

    fun toModel(string: String?): List<AccommodationModel>? {
        if (TextUtils.isEmpty(string)) return listOf()
        // The anonymous TypeToken keeps the generic element type, so gson builds
        // AccommodationModel items.
        return gson.fromJson(string!!, object : TypeToken<List<AccommodationModel>>() {}.type)
    }
}
