/*
 * bind takes its colours from the calendar's settings. A disabled day gets the disabled text
 * colour even when it is selected, but it still gets the selected background.
 */
package com.braririo.core.app.presentation.calendar.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R
import com.braririo.core.app.presentation.calendar.model.Day
import com.braririo.core.app.presentation.calendar.selection.BaseSelectionManager
import com.braririo.core.app.presentation.calendar.view.CalendarView

/**
 * A day of the month: its number, coloured as selected, disabled or plain.
 */
class DayHolder(view: View, private val calendarView: CalendarView) : RecyclerView.ViewHolder(view) {
    private val tvDay: TextView = view.findViewById(R.id.tvDay)

    fun bind(day: Day, selectionManager: BaseSelectionManager) {
        val settings = calendarView.settingsManager
        val selected = selectionManager.isDaySelected(day)
        tvDay.text = day.dayNumber.toString()
        tvDay.setTextColor(ContextCompat.getColor(itemView.context, when {
            day.isDisabled -> settings.disabledDayTextColor
            selected -> settings.selectedDayTextColor
            else -> settings.dayTextColor
        }))
        // Clearing the background keeps a recycled holder from showing the highlight of the day it
        // showed before.
        if (selected) tvDay.setBackgroundColor(ContextCompat.getColor(itemView.context, settings.selectedDayBackgroundColor))
        else tvDay.background = null
    }
}
