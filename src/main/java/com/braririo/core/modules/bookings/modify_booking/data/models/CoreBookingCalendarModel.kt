package com.braririo.core.modules.bookings.modify_booking.data.models

import org.joda.time.LocalDate
import java.io.Serializable
import java.util.SortedMap

/**
 * Bookable days by year and month with their hours, and the same days as sorted millis.
 */
data class CoreBookingCalendarModel(
    val years: SortedMap<Int, SortedMap<Int, SortedMap<LocalDate, List<String>>>>,
    val dates: List<Long>
) : Serializable
