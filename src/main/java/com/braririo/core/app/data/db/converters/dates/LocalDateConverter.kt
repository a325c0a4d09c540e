package com.braririo.core.app.data.db.converters.dates

import org.joda.time.LocalDate

/**
 * A date as ISO text (yyyy-MM-dd), so the text columns sort and compare in date order.
 */
open class LocalDateConverter {

    fun toDateString(date: LocalDate?): String? = date?.toString()

    fun toLocalDate(text: String?): LocalDate? =
            if (text.isNullOrEmpty()) null else LocalDate.parse(text)
}
