/*
 * Converts Calendar values to and from ISO-style strings through one formatter from coreDateUtils,
 * which the adapter holds and uses in both directions.
 */
package com.braririo.core.app.commons.gson

import com.braririo.core.app.commons.coreDateUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.util.Calendar

internal class CoreCalendarGsonAdapter: JsonSerializer<Calendar>, JsonDeserializer<Calendar> {
    private val dateFormat = coreDateUtils.isoDateFormat()

    @Synchronized
    override fun serialize(calendar: Calendar, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement =
        JsonPrimitive(dateFormat.format(calendar))

    @Synchronized
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Calendar =
        try {
            Calendar.getInstance().also {
                val stringDate = jsonElement.asString
                // A date-only string gets midnight appended so it matches the date-time pattern.
                // Strings that already contain "T" are parsed as given.
                it.time = dateFormat.parse(if(stringDate.contains("T")) stringDate else {
                    "${stringDate}T00:00:00"
                })
            }
        } catch (e: java.text.ParseException) {
                // Parse failures reach Gson as JsonParseException.
                throw JsonParseException(e)
        }
}
