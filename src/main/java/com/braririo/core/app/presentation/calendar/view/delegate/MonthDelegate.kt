/*
 * Creates and binds month cells. Each MonthHolder gets the shared SettingsManager and the
 * DaysAdapter passed in at creation. Binding only hands the Month to the holder. Unlike the day
 * delegates, this class does not extend BaseDelegate.
 */
package com.braririo.core.app.presentation.calendar.view.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.braririo.core.R
import com.braririo.core.app.presentation.calendar.adapter.DaysAdapter
import com.braririo.core.app.presentation.calendar.adapter.viewholder.MonthHolder
import com.braririo.core.app.presentation.calendar.model.Month
import com.braririo.core.app.presentation.calendar.settings.SettingsManager

internal class MonthDelegate(private val appearanceModel: SettingsManager) {

    fun onCreateMonthHolder(adapter: DaysAdapter, parent: ViewGroup, viewType: Int): MonthHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_month, parent, false)
        val holder = MonthHolder(view, appearanceModel)
        // The days adapter is attached once at creation rather than at bind, so a holder keeps the
        // same adapter across every rebind.
        holder.dayAdapter = adapter
        return holder
    }

    fun onBindMonthHolder(month: Month, holder: MonthHolder, position: Int){
        holder.bind(month)
    }

}
