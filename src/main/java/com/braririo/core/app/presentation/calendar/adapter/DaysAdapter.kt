/*
 * setMonth fills items with pairs of a view type and a Day, then refreshes the whole list. Each
 * view type has its own delegate that creates and binds the holder; onBindViewHolder picks the
 * delegate by the holder's class.
 */
package com.braririo.core.app.presentation.calendar.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.app.presentation.calendar.adapter.viewholder.DayHolder
import com.braririo.core.app.presentation.calendar.adapter.viewholder.DayOfWeekHolder
import com.braririo.core.app.presentation.calendar.adapter.viewholder.OtherDayHolder
import com.braririo.core.app.presentation.calendar.model.Day
import com.braririo.core.app.presentation.calendar.model.Month
import com.braririo.core.app.presentation.calendar.view.CalendarView
import com.braririo.core.app.presentation.calendar.view.delegate.DayDelegate
import com.braririo.core.app.presentation.calendar.view.delegate.DayOfWeekDelegate
import com.braririo.core.app.presentation.calendar.view.delegate.OtherDayDelegate
import java.util.Calendar

/**
 * The grid of one month: a row of day-of-week headers, the previous month's days up to the first
 * day's weekday, then the month's days.
 */
class DaysAdapter(calendarView: CalendarView, monthAdapter: MonthAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types; the same numbers are stored as the first value of each pair in items.
     */
    private companion object {
        const val TYPE_DAY_OF_WEEK = 0
        const val TYPE_OTHER_DAY = 1
        const val TYPE_DAY = 2
    }

    /**
     * Read once when the adapter is built; later changes to the setting do not reach this adapter.
     */
    private val firstDayOfWeek = calendarView.settingsManager.firstDayOfWeek
    private val dayDelegate = DayDelegate(calendarView, monthAdapter)
    private val dayOfWeekDelegate = DayOfWeekDelegate(calendarView)
    private val otherDayDelegate = OtherDayDelegate(calendarView)
    private val items = mutableListOf<Pair<Int, Day>>()

    fun setMonth(month: Month) {
        items.clear()
        val first = month.firstDay.calendar
        // Moves to firstDayOfWeek within the week of the month's first day; only the weekdays of
        // these seven dates matter for the headers.
        val header = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, firstDayOfWeek) }
        repeat(7) {
            items.add(TYPE_DAY_OF_WEEK to Day(header.clone() as Calendar))
            header.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Counts the days before the 1st in its first row. If the 1st is a Wednesday (4) and weeks
        // start on Monday (2), this gives (4-2+7)%7 = 2. The +7 keeps the result non-negative: a
        // Sunday (1) with a Monday start gives 6.
        val leading = (first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        // Counting down puts the earliest day first: with leading = 2, first−2 is added before
        // first−1.
        for (i in leading downTo 1) {
            val other = (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -i) }
            items.add(TYPE_OTHER_DAY to Day(other, isDisabled = true))
        }
        month.days.forEach { items.add(TYPE_DAY to it) }
        // The whole list is rebuilt, so this notifies a full change rather than individual items.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].first

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_DAY_OF_WEEK -> dayOfWeekDelegate.onCreateDayHolder(parent, viewType)
        TYPE_OTHER_DAY -> otherDayDelegate.onCreateDayHolder(parent, viewType)
        else -> dayDelegate.onCreateDayHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val day = items[position].second
        // A holder of any other class is left unbound.
        when (holder) {
            is DayOfWeekHolder -> dayOfWeekDelegate.onBindDayHolder(day, holder, position)
            is OtherDayHolder -> otherDayDelegate.onBindDayHolder(day, holder, position)
            is DayHolder -> dayDelegate.onBindDayHolder(this, day, holder, position)
        }
    }
}
