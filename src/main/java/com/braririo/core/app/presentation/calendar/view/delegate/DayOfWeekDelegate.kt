/*
 * Creates and binds the weekday header cells. onCreateDayHolder inflates view_day_of_week into a
 * DayOfWeekHolder linked to the calendar view, and onBindDayHolder passes the Day straight to the
 * holder. No click handling is attached, so these cells stay passive.
 */
package com.braririo.core.app.presentation.calendar.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.braririo.core.R
import com.braririo.core.app.presentation.calendar.adapter.viewholder.DayOfWeekHolder
import com.braririo.core.app.presentation.calendar.model.Day
import com.braririo.core.app.presentation.calendar.view.CalendarView

internal class DayOfWeekDelegate(calendarView: CalendarView): BaseDelegate() {

    /**
     * calendarView lives in BaseDelegate; assigning it here lets the !! in onCreateDayHolder
     * succeed.
     */
    init { this.calendarView = calendarView }

    fun onCreateDayHolder(parent: ViewGroup, viewType: Int): DayOfWeekHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_day_of_week, parent, false)
        return DayOfWeekHolder(view, calendarView!!)
    }

    fun onBindDayHolder(day: Day, holder: DayOfWeekHolder, position: Int){
        holder.bind(day)
    }
}
