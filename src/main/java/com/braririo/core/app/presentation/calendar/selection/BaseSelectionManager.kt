package com.braririo.core.app.presentation.calendar.selection

import com.braririo.core.app.presentation.calendar.model.Day

/**
 * Which days of the calendar are selected; a tap on a day toggles it.
 */
abstract class BaseSelectionManager {
    abstract fun toggleDay(day: Day)

    abstract fun isDaySelected(day: Day): Boolean
}
