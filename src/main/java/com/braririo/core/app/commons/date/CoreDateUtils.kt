/*
 * Declares the app's date helpers: locale-aware formatting of LocalDate and Calendar values,
 * truncation of epoch millis to the start of a UTC day, today's date in UTC, checks against the
 * current time, and shared DateFormat instances. The companion re-exports each CoreDateFormats
 * pattern as a plain String constant, along with a UTC TimeZone, so implementations can import
 * them directly.
 */
package com.braririo.core.app.commons.date

import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

interface CoreDateUtils {

    companion object {
        val TIMEZONE_UTC: TimeZone = TimeZone.getTimeZone("UTC")
        val YYYY_MM_DD_FORMAT = CoreDateFormats.YYYY_MM_DD_FORMAT.value
        val DD_MM_YYYY_FORMAT = CoreDateFormats.DD_MM_YYYY_FORMAT.value
        val DD_MMM_YYYY_FORMAT = CoreDateFormats.DD_MMM_YYYY_FORMAT.value
        val DD_MMMM_YYYY_FORMAT = CoreDateFormats.DD_MMMM_YYYY_FORMAT.value
        val YYYY_MM_DD_T_HH_MM_SS_FORMAT = CoreDateFormats.YYYY_MM_DD_T_HH_MM_SS_FORMAT.value
        val EEEE_DD_MMMM_YYYY_FORMAT = CoreDateFormats.EEEE_DD_MMMM_YYYY_FORMAT.value
        val HH_MM_FORMAT = CoreDateFormats.HH_MM_FORMAT.value
        val MMM_YYYY_FORMAT = CoreDateFormats.MMM_YYYY_FORMAT.value
    }

    fun getFullDateFormat(calendar: Calendar): String

    fun getFullDateFormat(localDate: LocalDate): String

    fun getDbDateFormat(localDate: LocalDate): String

    /**
     * In CoreDateUtilsImpl this is midnight UTC of the UTC day that holds millis, the value that
     * isSameDay compares.
     */
    fun withZeroMillisDay(millis: Long): DateTime

    fun nowWithZeroMillisDay(): DateTime

    fun transform(localDate: LocalDate, pattern: String): String

    fun getMillis(localDate: LocalDate): Long

    fun nowLocalDate(): LocalDate

    fun isSameDay(millis1: Long, millis2: Long): Boolean

    /**
     * Typed as DateFormat here, while CoreDateUtilsImpl narrows all four format getters to
     * SimpleDateFormat.
     */
    fun isoDateFormat(): DateFormat

    fun monthDateFormat(): DateFormat

    fun fullDateFormat(): DateFormat

    fun timeDateFormat(): DateFormat

    fun withZeroMillisDayLocalDate(millis: Long): LocalDate

    fun withZeroMillisDayLocalDateTime(millis: Long): LocalDateTime

    fun isBeforeNow(localDateTime: LocalDateTime): Boolean

    fun isAfterNow(localDateTime: LocalDateTime): Boolean

    fun formatDateFromText(dateText: String): String

}
