/*
 * One MonthHolder for each month in the list, created and bound through MonthDelegate. Each
 * created holder gets its own new DaysAdapter, which receives this adapter so that its day
 * delegate can reach it.
 */
package com.braririo.core.app.presentation.calendar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.app.presentation.calendar.adapter.viewholder.MonthHolder
import com.braririo.core.app.presentation.calendar.model.Month
import com.braririo.core.app.presentation.calendar.selection.BaseSelectionManager
import com.braririo.core.app.presentation.calendar.view.CalendarView
import com.braririo.core.app.presentation.calendar.view.delegate.MonthDelegate

/**
 * The months of a calendar view, one below the other; each has its own grid of days.
 */
class MonthAdapter(
    private val calendarView: CalendarView,
    private val months: List<Month>,
    var selectionManager: BaseSelectionManager?
) : RecyclerView.Adapter<MonthHolder>() {

    private val monthDelegate = MonthDelegate(calendarView.settingsManager)

    override fun getItemCount(): Int = months.size

    /**
     * A holder keeps this DaysAdapter when it is recycled; binding it to another month goes
     * through MonthDelegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder =
        monthDelegate.onCreateMonthHolder(DaysAdapter(calendarView, this), parent, viewType)

    override fun onBindViewHolder(holder: MonthHolder, position: Int) =
        monthDelegate.onBindMonthHolder(months[position], holder, position)
}
