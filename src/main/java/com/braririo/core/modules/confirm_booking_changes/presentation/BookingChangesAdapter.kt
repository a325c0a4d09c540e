/*
 * Lists booking changes in a RecyclerView, one row per BookingChangeModel, showing the field name,
 * the old value struck through and the new value. There is a single view type, so every row uses
 * the same layout and a plain holder, and setData is the only way the list changes.
 */
package com.braririo.core.modules.confirm_booking_changes.presentation

import android.content.Context
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.R

class BookingChangesAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    private var changes: List<BookingChangeModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_booking_change, parent, false)
        return ContactEmailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position is bounded by getItemCount, which reads the same list, so this index stays in
        // range.
        val bookingChangeModel = changes[position]
        holder.itemView.findViewById<TextView>(R.id.tvField).text = bookingChangeModel.field
        holder.itemView.findViewById<TextView>(R.id.tvOriginalChange).text = bookingChangeModel.originalValue
        // OR-ing the flag in, rather than assigning it, keeps every other paint flag on this
        // view. Doing it on each bind also covers recycled views.
        holder.itemView.findViewById<TextView>(R.id.tvOriginalChange).apply { paintFlags = paintFlags or STRIKE_THRU_TEXT_FLAG }
        holder.itemView.findViewById<TextView>(R.id.tvNewChange).text = bookingChangeModel.newValue
    }

    override fun getItemCount(): Int {
        return changes.size
    }

    /**
     * Stores the given list and signals a full data change, so every visible row is rebound at
     * once.
     */
    internal fun setData(changes: List<BookingChangeModel>) {
        this.changes = changes
        notifyDataSetChanged()
    }

    /**
     * Holds only the row view; onBindViewHolder finds the text views by id on every bind.
     */
    inner class ContactEmailViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
