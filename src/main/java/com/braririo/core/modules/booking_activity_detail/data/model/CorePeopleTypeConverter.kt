/*
 * Converts a list of people-type price rows to a JSON string and back with the inherited gson.
 */
package com.braririo.core.modules.booking_activity_detail.data.model

import android.text.TextUtils

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.google.gson.reflect.TypeToken

class CorePeopleTypeConverter:CoreBaseConverter<PeopleTypeModel>(){

    fun toString(list: List<PeopleTypeModel>?): String {
        if (list==null || list.isEmpty()) return ""
        return gson.toJson(list)
    }

    fun toModel(string: String?): List<PeopleTypeModel>? {
        // Null or zero-length text gives an empty list, and an empty list is written as "", so a
        // null list comes back empty.
        if (TextUtils.isEmpty(string)) return listOf()
        return gson.fromJson(string!!, object : TypeToken<List<PeopleTypeModel>>() {}.type)
    }
}
