/*
 * Shows one month as a list row: a month-and-year title in the settings' month colour over a
 * seven-column grid of days. The day cells come from the DaysAdapter held in dayAdapter. Each bind
 * passes the month to that adapter.
 */
package com.braririo.core.app.presentation.calendar.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R
import com.braririo.core.app.presentation.calendar.adapter.DaysAdapter
import com.braririo.core.app.presentation.calendar.model.Month
import com.braririo.core.app.presentation.calendar.settings.SettingsManager
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A month: its name over a seven-column grid of its days.
 */
class MonthHolder(view: View, private val settingsManager: SettingsManager) : RecyclerView.ViewHolder(view) {
    private val tvMonthName: TextView = view.findViewById(R.id.tvMonthName)
    private val rvDays: RecyclerView = view.findViewById<RecyclerView>(R.id.rvDays).apply {
        layoutManager = GridLayoutManager(view.context, 7)
    }

    /**
     * The owner must assign this before the first bind; reading it earlier throws.
     */
    lateinit var dayAdapter: DaysAdapter

    fun bind(month: Month) {
        tvMonthName.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.firstDay.calendar.time)
        tvMonthName.setTextColor(ContextCompat.getColor(itemView.context, settingsManager.monthTextColor))
        dayAdapter.setMonth(month)
        // Setting an adapter, even the same one, makes RecyclerView drop its cells, so it is set
        // only when it differs.
        if (rvDays.adapter !== dayAdapter) rvDays.adapter = dayAdapter
    }
}
