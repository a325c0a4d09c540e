/*
 * Maps Joda LocalDate to and from day-only strings in UTC.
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

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class CoreLocalDateGsonAdapter : JsonDeserializer<LocalDate?>, JsonSerializer<LocalDate?> {

    /**
     * Used only for serializing; deserialize builds its own "yyyy-MM-dd" formatter on each call.
     */
    private val dateFormat = DateTimeFormat.forPattern(CoreDateUtils.YYYY_MM_DD_FORMAT).withZoneUTC()

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDate =
        LocalDate.parse(json!!.asString.substringBefore("T"), DateTimeFormat.forPattern(
            "yyyy-MM-dd"
        ).withZoneUTC())

    override fun serialize(src: LocalDate?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
        JsonPrimitive(src?.toString(dateFormat))
}
