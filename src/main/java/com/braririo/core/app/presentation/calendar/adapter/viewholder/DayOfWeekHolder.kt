/*
 * Shows the short weekday name of the given day's date, in the month text colour.
 */
package com.braririo.core.app.presentation.calendar.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R
import com.braririo.core.app.presentation.calendar.model.Day
import com.braririo.core.app.presentation.calendar.view.CalendarView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A header cell with the short name of a day of the week.
 */
class DayOfWeekHolder(view: View, private val calendarView: CalendarView) : RecyclerView.ViewHolder(view) {
    private val tvDayOfWeek: TextView = view.findViewById(R.id.tvDayOfWeek)

    fun bind(day: Day) {
        // "EEE" in the default locale gives names such as "Mon" in English; a new formatter is
        // built on each bind.
        tvDayOfWeek.text = SimpleDateFormat("EEE", Locale.getDefault()).format(day.calendar.time)
        tvDayOfWeek.setTextColor(ContextCompat.getColor(itemView.context, calendarView.settingsManager.monthTextColor))
    }
}
