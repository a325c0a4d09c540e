/*
 * Turns a JSON object of numbered HTML fragments into a
 * CoreBraririoActivityProviderInfoHtmlResponse. A fresh Gson parses the object into a string map,
 * and "numIndex" decides whether any fragments are read. The fragments with digit-only keys are
 * then concatenated in numeric key order to form the provider-info HTML.
 */
package com.braririo.core.app.commons.gson

import android.text.TextUtils

import com.braririo.core.modules.braririo_activity_details.data.api.CoreBraririoActivityProviderInfoHtmlResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.TreeMap

class CoreBraririoActivityProviderInfoHtmlGsonAdapter : JsonDeserializer<CoreBraririoActivityProviderInfoHtmlResponse?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CoreBraririoActivityProviderInfoHtmlResponse {
        val typeToken =
            object : TypeToken<Map<String, String>>() {}.type
        val contentObj =
            Gson().fromJson<Map<String, String>>(
                json,
                typeToken
            )
        // Without "numIndex" the count is 0 and the response carries an empty string. A
        // non-integer value fails in toInt with NumberFormatException.
        val numIndex = contentObj["numIndex"]?.toInt() ?: 0

        val providerInfoBuilder = StringBuilder()

        if (numIndex > 0) {
            // The count is only a capacity hint, capped at the map size. Every numbered fragment
            // is appended, whether there are more or fewer of them than numIndex.
            val orderedContent = ArrayList<String>(numIndex.coerceAtMost(contentObj.size))
            val fragments = TreeMap<Int, String>()
            contentObj.entries.forEach { entry ->
                entry.apply {
                    // Numbered keys hold the HTML fragments; each goes in at its own position
                    if (TextUtils.isDigitsOnly(key)) {
                        // toIntOrNull drops digit keys too large for an Int instead of throwing.
                        key.toIntOrNull()?.let { fragments[it] = value }
                    }
                }
            }
            orderedContent.addAll(fragments.values)
            for (content in orderedContent) {
                providerInfoBuilder.append(content)
            }
        }

        return CoreBraririoActivityProviderInfoHtmlResponse().apply {
            setProviderInfoHtml(providerInfoBuilder.toString())
        }
    }
}
