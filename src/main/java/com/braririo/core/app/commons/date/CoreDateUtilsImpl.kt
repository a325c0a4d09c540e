/*
 * Implements CoreDateUtils with Joda-Time for LocalDate and DateTime work and with
 * SimpleDateFormat for Calendar and Date values. Day-level results are computed in UTC: instants
 * are moved to UTC before their time of day is cleared, and today's date is taken in UTC. Most
 * formatting looks up the locale from coreLanguageUtils at each call. The four shared formatters
 * in the companion instead take their locale and zone once, when the companion is first
 * initialised.
 */
package com.braririo.core.app.commons.date

import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.commons.date.CoreDateUtils.Companion.DD_MM_YYYY_FORMAT
import com.braririo.core.app.commons.date.CoreDateUtils.Companion.EEEE_DD_MMMM_YYYY_FORMAT
import com.braririo.core.app.commons.date.CoreDateUtils.Companion.HH_MM_FORMAT
import com.braririo.core.app.commons.date.CoreDateUtils.Companion.MMM_YYYY_FORMAT
import com.braririo.core.app.commons.date.CoreDateUtils.Companion.YYYY_MM_DD_FORMAT
import com.braririo.core.app.commons.date.CoreDateUtils.Companion.YYYY_MM_DD_T_HH_MM_SS_FORMAT

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

open class CoreDateUtilsImpl : CoreDateUtils {
    /**
     * Creates a new formatter per call, and it formats in the default time zone rather than the
     * calendar's own zone.
     */
    override fun getFullDateFormat(calendar: Calendar): String =
        SimpleDateFormat(DD_MM_YYYY_FORMAT, coreLanguageUtils.getCurrentLocale()).format(calendar.time)

    override fun getFullDateFormat(localDate: LocalDate): String =
        localDate.toString(DD_MM_YYYY_FORMAT, coreLanguageUtils.getCurrentLocale())

    override fun getDbDateFormat(localDate: LocalDate): String =
        localDate.toString(YYYY_MM_DD_FORMAT, coreLanguageUtils.getCurrentLocale())

    /**
     * withZone keeps the instant and only changes the zone, so the cleared time is UTC midnight:
     * 90_000_000 (one day and one hour) becomes 86_400_000.
     */
    override fun withZeroMillisDay(millis: Long): DateTime =
        DateTime(millis).withZone(DateTimeZone.UTC).withMillisOfDay(0)

    override fun nowWithZeroMillisDay(): DateTime =
        DateTime.now().withZone(DateTimeZone.UTC).withMillisOfDay(0)

    override fun transform(localDate: LocalDate, pattern: String): String =
        localDate.toString(pattern, coreLanguageUtils.getCurrentLocale())

    /**
     * Builds UTC midnight from the date's fields; the local date one day after the epoch gives
     * 86_400_000.
     */
    override fun getMillis(localDate: LocalDate): Long =
        LocalDate(localDate, DateTimeZone.UTC).toDateTimeAtStartOfDay(DateTimeZone.UTC).millis

    override fun nowLocalDate(): LocalDate = LocalDate(DateTimeZone.UTC)

    /**
     * True when both millis fall in the same UTC day: 86_400_000 and 172_799_999 match, but
     * 172_800_000 does not.
     */
    override fun isSameDay(millis1: Long, millis2: Long): Boolean =
        (withZeroMillisDay(millis1) == withZeroMillisDay(millis2))

    /**
     * Returns the same companion instance on every call, so its settings are shared by all
     * callers.
     */
    override fun isoDateFormat(): SimpleDateFormat = ISO_DATE_FORMAT

    override fun monthDateFormat(): SimpleDateFormat = MONTH_DATE_FORMAT

    override fun fullDateFormat(): SimpleDateFormat = FULL_DATE_FORMAT

    override fun timeDateFormat(): SimpleDateFormat = TIME_DATE_FORMAT

    override fun withZeroMillisDayLocalDate(millis: Long): LocalDate =
        LocalDate(millis, DateTimeZone.UTC)

    override fun withZeroMillisDayLocalDateTime(millis: Long): LocalDateTime =
        LocalDateTime(millis, DateTimeZone.UTC).withMillisOfDay(0)

    /**
     * The local fields are read as UTC wall time before being compared with the current instant; a
     * value equal to now is neither after nor before.
     */
    override fun isAfterNow(localDateTime: LocalDateTime): Boolean =
        localDateTime.toDateTime(DateTimeZone.UTC).isAfterNow

    override fun isBeforeNow(localDateTime: LocalDateTime): Boolean =
        localDateTime.toDateTime(DateTimeZone.UTC).isBeforeNow

    /**
     * Input must be yyyy-MM-dd, or parseDateTime throws IllegalArgumentException. Parsing and
     * output use the default zone and default locale rather than coreLanguageUtils, so weekday and
     * month names follow the device.
     */
    override fun formatDateFromText(dateText: String): String {
        val formatter = DateTimeFormat.forPattern(YYYY_MM_DD_FORMAT)
        val dateTime = formatter.parseDateTime(dateText)
        return dateTime.toString(EEEE_DD_MMMM_YYYY_FORMAT)
    }

    companion object {
        /**
         * A new Calendar is built on each read, so every access gives the current moment.
         */
        val utcNow: Date
            get() {
                val now = Calendar.getInstance(coreLanguageUtils.getCurrentLocale())
                now.timeZone = TimeZone.getTimeZone("UTC")
                return now.time
            }

        private val ISO_DATE_FORMAT: SimpleDateFormat
        private val MONTH_DATE_FORMAT: SimpleDateFormat
        private val FULL_DATE_FORMAT: SimpleDateFormat
        private val TIME_DATE_FORMAT: SimpleDateFormat

        /**
         * Runs once: the ISO formatter is fixed to UTC, and the others to the default zone and the
         * locale current at that moment.
         */
        init {
            ISO_DATE_FORMAT = SimpleDateFormat(YYYY_MM_DD_T_HH_MM_SS_FORMAT, coreLanguageUtils.getCurrentLocale())
            ISO_DATE_FORMAT.timeZone = CoreDateUtils.TIMEZONE_UTC

            MONTH_DATE_FORMAT = SimpleDateFormat(MMM_YYYY_FORMAT, coreLanguageUtils.getCurrentLocale())
            MONTH_DATE_FORMAT.timeZone = TimeZone.getDefault()

            FULL_DATE_FORMAT = SimpleDateFormat(DD_MM_YYYY_FORMAT, coreLanguageUtils.getCurrentLocale())
            FULL_DATE_FORMAT.timeZone = TimeZone.getDefault()

            TIME_DATE_FORMAT = SimpleDateFormat(HH_MM_FORMAT, coreLanguageUtils.getCurrentLocale())
            TIME_DATE_FORMAT.timeZone = TimeZone.getDefault()
        }
    }
}
