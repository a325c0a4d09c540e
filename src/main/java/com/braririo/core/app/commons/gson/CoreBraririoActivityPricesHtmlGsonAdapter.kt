/*
 * Builds the prices HTML for a BraririoActivityPricesHtmlResponse from a JSON object read as a
 * string map. The "initDiv" text opens the result, the numbered fragments follow in ascending
 * numeric key order, and the "endDiv" text closes it. Unlike the comments and provider-info
 * adapters, this one requires both "numIndex" and "initDiv".
 */
package com.braririo.core.app.commons.gson

import android.text.TextUtils

import com.braririo.core.modules.braririo_activity_details.data.api.BraririoActivityPricesHtmlResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.TreeMap

class CoreBraririoActivityPricesHtmlGsonAdapter : JsonDeserializer<BraririoActivityPricesHtmlResponse> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BraririoActivityPricesHtmlResponse {
        val typeToken = object : TypeToken<Map<String, String>>() {}.type

        val contentObj = Gson().fromJson<Map<String, String>>(json, typeToken)
        // A missing "numIndex" throws IllegalStateException, and a non-integer value throws
        // NumberFormatException from toInt.
        val numIndex = contentObj["numIndex"]?.toInt() ?: throw IllegalStateException("")

        val initDiv = contentObj["initDiv"] ?: throw IllegalStateException("")
        val orderContent = StringBuilder(initDiv)
        val endDiv = contentObj["endDiv"].orEmpty()

        // numIndex only sizes the list, and clamping it to 0..map size stops a negative value from
        // making ArrayList throw. Fragments are still joined when numIndex is 0.
        val orderedContent = ArrayList<String>(numIndex.coerceIn(0, contentObj.size))
        val fragments = TreeMap<Int, String>()

        contentObj.entries.forEach { entry ->
            entry.apply {
                // Numbered keys hold the HTML fragments; each goes in at its own position
                if (TextUtils.isDigitsOnly(key)) {
                    key.toIntOrNull()?.let { fragments[it] = value }
                }
            }
        }
        orderedContent.addAll(fragments.values)

        for (content in orderedContent) {
            orderContent.append(content)
        }
        // A missing "endDiv" appends nothing, so {"numIndex":"2","initDiv":"<ul>","1":"b","0":"a"}
        // yields "<ul>ab".
        orderContent.append(endDiv)

        return BraririoActivityPricesHtmlResponse().apply {
            setPricesHtml(orderContent.toString())
        }
    }
}
