package com.braririo.core.app.presentation.calendar.model

import java.util.Calendar

/**
 * A month of the calendar: its first day and its days, each from 1 to the month's last day.
 */
class Month(val firstDay: Day, val days: List<Day>) {

    companion object {
        /** The month holding [calendar], with the days in [disabled] disabled. */
        fun of(calendar: Calendar, disabled: (Calendar) -> Boolean = { false }): Month {
            val first = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
            val days = (1..first.getActualMaximum(Calendar.DAY_OF_MONTH)).map { number ->
                val day = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, number) }
                Day(day, disabled(day))
            }
            return Month(days.first(), days)
        }
    }
}
