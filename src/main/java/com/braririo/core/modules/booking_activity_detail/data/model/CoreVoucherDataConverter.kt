/*
 * Serializes a list of voucher data models to JSON and reads it back with the inherited gson.
 */
package com.braririo.core.modules.booking_activity_detail.data.model

import android.text.TextUtils

import com.braririo.core.app.data.db.converters.CoreBaseConverter
import com.google.gson.reflect.TypeToken

class CoreVoucherDataConverter:CoreBaseConverter<VoucherDataModel>(){

    fun toString(list: List<VoucherDataModel>?): String {
        // Round trip: a null or empty list gives "", which toModel returns as an empty list, so
        // null is not kept.
        if (list==null || list.isEmpty()) return ""
        return gson.toJson(list)
    }

    fun toModel(string: String?): List<VoucherDataModel>? {
        if (TextUtils.isEmpty(string)) return listOf()
        return gson.fromJson(string!!, object : TypeToken<List<VoucherDataModel>>() {}.type)
    }
}
