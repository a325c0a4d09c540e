/*
 * Builds a CoreActivityHtmlPricesResponse by placing the values of the JSON object's digit-only
 * keys, joined in numeric key order, between initDiv and the optional endDiv. A missing initDiv or
 * numIndex, or a non-numeric numIndex, throws.
 */
package com.braririo.core.modules.activity_html_details.presentation

import android.text.TextUtils
import com.braririo.core.modules.braririo_activities.data.api.CoreActivityHtmlPricesResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CoreActivityHtmlPricesResponseAdapter : JsonDeserializer<CoreActivityHtmlPricesResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CoreActivityHtmlPricesResponse {
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        val data: Map<String, String> = Gson().fromJson(json, mapType)
        val numIndex = data["numIndex"]!!.toInt()
        val divPrefix = data["initDiv"]!!
        // Unlike initDiv, endDiv is not required; when absent, no suffix is appended.
        val divSufix = data["endDiv"] ?: ""

        val divStringBuilder = StringBuilder(divPrefix)

        // Nothing checks here that numIndex is positive. It only sizes the list, and a negative
        // value makes the ArrayList constructor throw.
        val items = ArrayList<String>(numIndex)
        val entrySet = data.entries
        // Numeric keys hold the HTML fragments at their position
        entrySet.asSequence().filter { TextUtils.isDigitsOnly(it.key) }.sortedBy { it.key.toInt() }.forEach {
            items.add(it.value)
        }
        items.forEach { item ->
            divStringBuilder.append(item)
        }
        // With initDiv "<div>", keys "1":"b" and "0":"a", and endDiv "</div>", the result is
        // "<div>ab</div>".
        divStringBuilder.append(divSufix)

        return CoreActivityHtmlPricesResponse().also {
            it.setHtmlPrices(divStringBuilder.toString())
        }
    }
}
