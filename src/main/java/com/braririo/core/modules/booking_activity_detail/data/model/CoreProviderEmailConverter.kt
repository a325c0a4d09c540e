/*
 * Converts a single provider-emails model, not a list, to a JSON string and back.
 */
package com.braririo.core.modules.booking_activity_detail.data.model

import android.text.TextUtils

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.google.gson.reflect.TypeToken

class CoreProviderEmailConverter:CoreBaseConverter<ProviderEmailsModel>(){

    fun toString(list: ProviderEmailsModel?): String {
        // A null model, or one whose own isEmpty returns true, is stored as "".
        if (list==null || list.isEmpty()) return ""
        return gson.toJson(list)
    }

    fun toModel(string: String?): ProviderEmailsModel? {
        // Unlike the list converters, empty text gives null rather than an empty value.
        if (TextUtils.isEmpty(string)) return null
        return gson.fromJson(string!!, object : TypeToken<ProviderEmailsModel>() {}.type)
    }
}
