/*
 * Builds a CoreActivityHtmlCommentsResponse whose HTML is the values of the JSON object's
 * digit-only keys, joined in numeric key order. A missing or non-numeric numIndex throws, and a
 * numIndex of zero or less yields an empty string.
 */
package com.braririo.core.modules.activity_html_details.presentation

import android.text.TextUtils
import com.braririo.core.modules.braririo_activities.data.api.CoreActivityHtmlCommentsResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CoreActivityHtmlCommentsResponseAdapter : JsonDeserializer<CoreActivityHtmlCommentsResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CoreActivityHtmlCommentsResponse {
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        // A new Gson reads every value as a string, and the passed context is not used.
        val data: Map<String, String> = Gson().fromJson(json, mapType)
        val numIndex = data["numIndex"]!!.toInt()
        val stringBuilder = java.lang.StringBuilder()
        if (numIndex > 0) {
            val items = ArrayList<String>(numIndex)
            val entrySet = data.entries
            // Numeric keys hold the HTML fragments at their position
            entrySet.asSequence().filter { TextUtils.isDigitsOnly(it.key) }.sortedBy { it.key.toInt() }.forEach {
                // Because the sort is numeric, keys "10", "2" and "1" are appended as 1, 2, 10,
                // while a plain text sort would give 1, 10, 2.
                items.add(it.value)
            }
            items.forEach { item ->
                stringBuilder.append(item)
            }
        }
        return CoreActivityHtmlCommentsResponse().also {
            it.setHtmlComments(stringBuilder.toString())
        }
    }
}
