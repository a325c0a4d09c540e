package com.braririo.core.app.presentation.calendar.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R
import com.braririo.core.app.presentation.calendar.model.Day
import com.braririo.core.app.presentation.calendar.view.CalendarView

/**
 * A day of the previous month that fills the first week of the grid, shown faint.
 */
class OtherDayHolder(view: View, private val calendarView: CalendarView) : RecyclerView.ViewHolder(view) {
    private val tvDay: TextView = view.findViewById(R.id.tvDay)

    fun bind(day: Day) {
        tvDay.text = day.dayNumber.toString()
        tvDay.setTextColor(ContextCompat.getColor(itemView.context, calendarView.settingsManager.otherDayTextColor))
    }
}
