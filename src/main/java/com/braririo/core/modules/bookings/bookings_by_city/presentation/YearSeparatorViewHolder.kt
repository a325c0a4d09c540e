/*
 * View holder for a list row that only shows a year label.
 */
package com.braririo.core.modules.bookings.bookings_by_city.presentation

import android.view.View
import android.widget.TextView
import com.braririo.core.R
import com.braririo.core.app.presentation.adapters.CViewHolder
import com.braririo.kosmo.of

class YearSeparatorViewHolder(itemView: View) : CViewHolder<String>(itemView) {

    private lateinit var tvYear: TextView

    override fun inflate(itemView: View) {
        // tvYear is lateinit, so inflate must run before bind; otherwise bind throws
        // UninitializedPropertyAccessException.
        tvYear = of(R.id.tvYear, itemView)
    }

    override fun bind(element: String, listener: (element: String) -> Unit) {

        tvYear.text = element

    }
}
