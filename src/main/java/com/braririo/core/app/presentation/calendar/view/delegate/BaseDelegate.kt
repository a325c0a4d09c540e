package com.braririo.core.app.presentation.calendar.view.delegate

import com.braririo.core.app.presentation.calendar.view.CalendarView

/**
 * A delegate that creates and binds cells of a calendar view.
 */
open class BaseDelegate {
    protected var calendarView: CalendarView? = null
}
