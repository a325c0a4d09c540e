/*
 * Creates OtherDayHolder cells from view_other_day and binds a Day to each. It keeps its own
 * non-null calendar view instead of BaseDelegate's nullable one, so no !! is needed. No click
 * listener is attached.
 */
package com.braririo.core.app.presentation.calendar.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.braririo.core.R
import com.braririo.core.app.presentation.calendar.adapter.viewholder.OtherDayHolder
import com.braririo.core.app.presentation.calendar.model.Day
import com.braririo.core.app.presentation.calendar.view.CalendarView

internal class OtherDayDelegate(private val calendarView: CalendarView) {

    fun onCreateDayHolder(parent: ViewGroup, viewType: Int): OtherDayHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_other_day, parent, false)
        return OtherDayHolder(view, calendarView)
    }

    fun onBindDayHolder(day: Day, holder: OtherDayHolder, position: Int){
        holder.bind(day)
    }
}
