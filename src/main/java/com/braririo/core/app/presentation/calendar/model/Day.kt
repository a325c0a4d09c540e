package com.braririo.core.app.presentation.calendar.model

import java.util.Calendar

/**
 * One day of the calendar grid. A disabled day can't be selected; a day of week is a header cell
 * (Mon, Tue...), and a day of another month fills the grid around the month's own days.
 */
class Day(val calendar: Calendar, var isDisabled: Boolean = false) {
    val dayNumber: Int get() = calendar.get(Calendar.DAY_OF_MONTH)

    fun isSameDay(other: Day): Boolean =
        calendar.get(Calendar.YEAR) == other.calendar.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == other.calendar.get(Calendar.DAY_OF_YEAR)
}
