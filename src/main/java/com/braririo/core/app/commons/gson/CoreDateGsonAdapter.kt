/*
 * Serializes and parses Date values as strings using the formatter from
 * coreDateUtils.isoDateFormat(), kept in one field.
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
import java.util.Date

internal class CoreDateGsonAdapter: JsonSerializer<Date>, JsonDeserializer<Date> {

    private val dateFormat = coreDateUtils.isoDateFormat()

    /**
     * Both methods lock on the instance, so concurrent Gson calls never use the formatter at the
     * same time.
     */
    @Synchronized
    override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement =
        JsonPrimitive(dateFormat.format(date))

    @Synchronized
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Date =
        try {
            // Unlike the Calendar adapter, this adds no time part, so the input must already match
            // the formatter's full pattern. A ParseException becomes a JsonParseException.
            dateFormat.parse(jsonElement.asString)
        } catch (e: java.text.ParseException) {
            throw JsonParseException(e)
        }
}
