/*
 * A vertical RecyclerView of months, given its LinearLayoutManager at construction. setMonths
 * builds a MonthAdapter from this view, the months and the current selectionManager, so a
 * selection manager assigned afterwards doesn't reach the adapter already built.
 */
package com.braririo.core.app.presentation.calendar.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.app.presentation.calendar.adapter.MonthAdapter
import com.braririo.core.app.presentation.calendar.model.Month
import com.braririo.core.app.presentation.calendar.selection.BaseSelectionManager
import com.braririo.core.app.presentation.calendar.selection.MultipleSelectionManager
import com.braririo.core.app.presentation.calendar.settings.SettingsManager

/**
 * A scrolling list of months whose days the user selects by tapping.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    var settingsManager = SettingsManager()

    var selectionManager: BaseSelectionManager = MultipleSelectionManager()

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setMonths(months: List<Month>) {
        // Each call replaces the adapter and rebuilds every month row; the selection manager
        // passed here is the one taps use.
        adapter = MonthAdapter(this, months, selectionManager)
    }
}
