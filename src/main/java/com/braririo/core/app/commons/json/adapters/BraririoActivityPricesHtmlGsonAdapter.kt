/*
 * Rebuilds one HTML string from a flat JSON object of string fields. The "initDiv" value comes
 * first, then the values under all-digit keys in numeric order, then "endDiv". The JSON is reread
 * as a map by a new Gson instance rather than through the given context, and the joined string is
 * set on a new response.
 */
package com.braririo.core.app.commons.json.adapters

import android.text.TextUtils
import com.braririo.core.modules.braririo_activity_details.data.api.BraririoActivityPricesHtmlResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class BraririoActivityPricesHtmlGsonAdapter: JsonDeserializer<BraririoActivityPricesHtmlResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BraririoActivityPricesHtmlResponse {

        val jsonType = object : TypeToken<Map<String, String>>() {}.type
        val jsonMap = Gson().fromJson<Map<String, String>>(json, jsonType)

        // "numIndex" only sizes the list; the numeric keys decide how many fragments are added. A
        // missing "numIndex" or "initDiv" throws, and a non-numeric "numIndex" throws
        // NumberFormatException.
        val fragments = jsonMap["numIndex"]?.toInt() ?: throw IllegalStateException("")

        val firstFragment =  jsonMap["initDiv"] ?: throw IllegalStateException("")

        val html = StringBuilder(firstFragment)

        // A missing "endDiv" leaves the closing part empty instead of failing.
        val lastFragment =  jsonMap["endDiv"] ?: ""

        val pricesHtml = ArrayList<String>(fragments)

        // Numeric keys hold the price fragments at their position
        jsonMap.entries.filter { TextUtils.isDigitsOnly(it.key) }.sortedBy { it.key.toInt() }.forEach {
            // The sort above is by integer value, so keys "2" and "10" give fragment 2 before
            // fragment 10, which string order would reverse.
            if(TextUtils.isDigitsOnly(it.key)){
                // Appends in ascending key order, so keys "0", "1", "2" give fragments in that
                // order whatever order they were visited in.
                pricesHtml.add(it.value)
            }
        }

        pricesHtml.forEach {
            html.append(it)
        }

        html.append(lastFragment)

        return BraririoActivityPricesHtmlResponse().also {
            it.pricesHtml = html.toString()
        }
    }
}
