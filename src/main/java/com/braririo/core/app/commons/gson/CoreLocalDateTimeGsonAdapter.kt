/*
 * Maps Joda LocalDateTime to and from strings in the CoreDateUtils.YYYY_MM_DD_T_HH_MM_SS_FORMAT
 * pattern, with the formatter set to UTC.
 */
package com.braririo.core.app.commons.gson

import com.braririo.core.app.commons.date.CoreDateUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class CoreLocalDateTimeGsonAdapter : JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {

    private val dateFormat = DateTimeFormat.forPattern(CoreDateUtils.YYYY_MM_DD_T_HH_MM_SS_FORMAT).withZoneUTC()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime {
        // Parsing builds a new formatter from the same pattern as the field, so strings written by
        // serialize match what it expects. Unlike the LocalDate adapter, it trims nothing, so the
        // whole string must match the pattern. A null element fails at !!.
        return LocalDateTime.parse(json!!.asString, DateTimeFormat.forPattern(
            CoreDateUtils.YYYY_MM_DD_T_HH_MM_SS_FORMAT
        ).withZoneUTC())
    }

    override fun serialize(src: LocalDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src?.toString(dateFormat))
}
