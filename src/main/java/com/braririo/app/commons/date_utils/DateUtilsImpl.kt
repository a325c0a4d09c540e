/*
 * Supplies two date formatters on top of the core date utilities: a timestamp format fixed to UTC
 * that is built lazily, and a day, month and year string for a Calendar.
 */
package com.braririo.app.commons.date_utils

import com.braririo.core.app.commons.date.CoreDateUtilsImpl
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class DateUtilsImpl : CoreDateUtilsImpl() {
    private lateinit var internalIsoDateFormat: DateFormat
    private val timestampFormatString = "yyyy-MM-dd'T'HH:mm:ss"
    fun getIsoDateFormat(): DateFormat {
        // The format is built only on the first call and then reused, so every later call returns
        // the same DateFormat instance.
        if (!this::internalIsoDateFormat.isInitialized) {
            val df = SimpleDateFormat(timestampFormatString)
            df.timeZone = TimeZone.getTimeZone("UTC")
            internalIsoDateFormat = df
        }
        return internalIsoDateFormat
    }

    private val dateFormat = "dd MMMM yyyy"
    override fun getFullDateFormat(calendar: Calendar): String {
        // The format is made fresh on each call with the default locale and time zone, so the full
        // month name follows the device language.
        val sdf = SimpleDateFormat(dateFormat)
        return sdf.format(calendar.time)
    }
}
