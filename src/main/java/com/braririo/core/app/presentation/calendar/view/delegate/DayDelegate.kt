/*
 * Builds and binds the clickable day cells of a month grid. onCreateDayHolder inflates view_day
 * into a DayHolder tied to the calendar view. onBindDayHolder gives that holder the month
 * adapter's selection manager and a click handler that toggles the day's selection. How much of
 * the grid is then redrawn depends on which kind of selection manager is in use.
 */
package com.braririo.core.app.presentation.calendar.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R
import com.braririo.core.app.presentation.calendar.adapter.MonthAdapter
import com.braririo.core.app.presentation.calendar.adapter.viewholder.DayHolder
import com.braririo.core.app.presentation.calendar.model.Day
import com.braririo.core.app.presentation.calendar.selection.MultipleSelectionManager
import com.braririo.core.app.presentation.calendar.view.CalendarView

internal class DayDelegate(calendarView: CalendarView,
                           private val monthAdapter: MonthAdapter): BaseDelegate() {

    /**
     * BaseDelegate holds calendarView. Setting it here is what keeps the !! in onCreateDayHolder
     * from throwing.
     */
    init { this.calendarView = calendarView }

    fun onCreateDayHolder(parent: ViewGroup, viewType: Int): DayHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_day, parent, false)
        return DayHolder(view, calendarView!!)
    }

    fun onBindDayHolder(daysAdapter: RecyclerView.Adapter<*>, day: Day,
                        holder: DayHolder, position: Int){

        // Pass selection manager to holder
        val selectionManager = monthAdapter.selectionManager!!
        holder.bind(day, selectionManager)

        // The listener captures this bind's day and position. Rebinding the holder replaces it, so
        // it always acts on the latest data.
        holder.itemView.setOnClickListener {
            // Disabled days ignore clicks. With a MultipleSelectionManager only the clicked cell
            // in daysAdapter is redrawn. Any other manager refreshes the whole month adapter, so
            // other cells whose state the toggle changed are redrawn too.
            if (!day.isDisabled){
                // Toggle selected date if not disabled
                selectionManager.toggleDay(day)
                // Update view
                if (selectionManager is MultipleSelectionManager) daysAdapter.notifyItemChanged(position)
                else monthAdapter.notifyDataSetChanged()
            }
        }
    }

    interface Callback{
        fun onClick(day: Day)
    }

}
