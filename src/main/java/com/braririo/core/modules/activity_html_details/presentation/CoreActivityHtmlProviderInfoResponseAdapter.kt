/*
 * Builds a CoreActivityHtmlProviderInfoResponse from a JSON object of string values by joining, in
 * numeric key order, the values whose keys are all digits. numIndex must exist and parse as an
 * Int, or deserialization throws. If it is zero or negative, the HTML is empty.
 */
package com.braririo.core.modules.activity_html_details.presentation

import android.text.TextUtils
import com.braririo.core.modules.braririo_activities.data.api.CoreActivityHtmlProviderInfoResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CoreActivityHtmlProviderInfoResponseAdapter : JsonDeserializer<CoreActivityHtmlProviderInfoResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CoreActivityHtmlProviderInfoResponse {
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        // The object is parsed with a separate Gson instance, so the passed context plays no part.
        val data: Map<String, String> = Gson().fromJson(json, mapType)
        val numIndex = data["numIndex"]!!.toInt()
        val stringBuilder = java.lang.StringBuilder()
        // numIndex is only checked for being positive. The number of joined fragments comes from
        // the digit-only keys.
        if (numIndex > 0) {
            val items = ArrayList<String>(numIndex)
            val entrySet = data.entries
            // Numeric keys hold the HTML fragments at their position
            entrySet.asSequence().filter { TextUtils.isDigitsOnly(it.key) }.sortedBy { it.key.toInt() }.forEach {
                items.add(it.value)
            }
            items.forEach { item ->
                stringBuilder.append(item)
            }
        }
        return CoreActivityHtmlProviderInfoResponse().also {
            it.setHtmlProviderInfo(stringBuilder.toString())
        }
    }
}
