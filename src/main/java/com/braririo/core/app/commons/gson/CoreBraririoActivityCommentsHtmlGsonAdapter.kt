/*
 * Rebuilds one HTML string from a JSON object whose numbered keys carry pieces of it, and wraps
 * the result in a CoreBraririoActivityCommentsHtmlResponse. A fresh Gson reads the object as a
 * plain string map. The "numIndex" entry decides whether any fragments are read, and the numbered
 * entries are joined in ascending numeric key order.
 */
package com.braririo.core.app.commons.gson

import android.text.TextUtils

import com.braririo.core.modules.braririo_activity_details.data.api.CoreBraririoActivityCommentsHtmlResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.TreeMap

class CoreBraririoActivityCommentsHtmlGsonAdapter : JsonDeserializer<CoreBraririoActivityCommentsHtmlResponse?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CoreBraririoActivityCommentsHtmlResponse {
        val typeToken = object : TypeToken<Map<String, String>>() {}.type
        val contentObj =
            Gson().fromJson<Map<String, String>>(
                json,
                typeToken
            )
        // A missing "numIndex" counts as 0 and yields an empty HTML string. A value that is not an
        // integer makes toInt throw NumberFormatException.
        val numIndex = contentObj["numIndex"]?.toInt() ?: 0

        val commentsHtmlBuilder = StringBuilder()

        if (numIndex > 0) {
            val orderedContent = ArrayList<String>(numIndex.coerceAtMost(contentObj.size))
            // Sorting by the parsed Int rather than the key text puts "10" after "2", so keys "2",
            // "10" and "1" join as 1, 2, 10. Keys such as "01" and "1" land on the same slot, and
            // one overwrites the other.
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
                commentsHtmlBuilder.append(content)
            }
        }

        return CoreBraririoActivityCommentsHtmlResponse().apply {
            setCommentsHtml(commentsHtmlBuilder.toString())
        }
    }
}
