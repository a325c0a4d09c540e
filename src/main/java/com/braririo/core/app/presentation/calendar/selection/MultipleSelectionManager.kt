/*
 * Keeps selected days in a list and matches them by year and day of year, not by object. A tap
 * removes a stored equal date or adds the day, and the callback gets whether it is now selected.
 */
package com.braririo.core.app.presentation.calendar.selection

import com.braririo.core.app.presentation.calendar.model.Day

/**
 * Any number of days selected at once; [onDaySelected] hears each change.
 */
class MultipleSelectionManager(private val onDaySelected: (Day, Boolean) -> Unit = { _, _ -> }) :
    BaseSelectionManager() {

    private val selectedDays = mutableListOf<Day>()

    val days: List<Day> get() = selectedDays

    override fun toggleDay(day: Day) {
        val selected = selectedDays.firstOrNull { it.isSameDay(day) }
        if (selected != null) selectedDays.remove(selected) else selectedDays.add(day)
        onDaySelected(day, selected == null)
    }

    override fun isDaySelected(day: Day): Boolean = selectedDays.any { it.isSameDay(day) }
}
