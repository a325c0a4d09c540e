/*
 * Renders each order option string as a list row: getView reuses a recycled row when one is
 * passed, or else inflates the order_options layout, and then OrderViewHolder writes the text into
 * tvOrderName.
 */
package com.braririo.core.modules.braririo_activities.domain

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.braririo.core.R
import com.braririo.core.app.presentation.adapters.CViewHolder
import com.braririo.kosmo.of

class CoreOrderByAdapter(context: Activity, private val orderOptionsList: MutableList<String>)
    : ArrayAdapter<String>(context, R.layout.order_options, orderOptionsList) {


    private val inflater: LayoutInflater = context.layoutInflater

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val holder: OrderViewHolder
        // A recycled row already carries its OrderViewHolder in its tag, so only new rows are
        // inflated and tagged; the cast in the else branch expects every recycled row to come from
        // this adapter.
        val rowView = if (view == null) {
            val nView = inflater.inflate(R.layout.order_options, parent, false)

            holder = OrderViewHolder(nView)
            nView.tag = holder
            nView
        } else {
            holder = view.tag as OrderViewHolder
            view
        }

        holder.bind(orderOptionsList[position])
        return rowView
    }

    class OrderViewHolder(itemView: View) : CViewHolder<String>(itemView) {

        /**
         * Assigned in inflate and read by bind, so reading it before inflate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var tvOrderName: TextView

        override fun inflate(itemView: View) {
            tvOrderName = of(R.id.tvOrderName, itemView)
        }

        override fun bind(element: String, listener: (String) -> Unit) {
            tvOrderName.text = element
        }
    }
}
