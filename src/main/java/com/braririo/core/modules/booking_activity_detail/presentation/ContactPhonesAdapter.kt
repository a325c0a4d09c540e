/*
 * Lists contact phone numbers in a RecyclerView, one item row per number, with outer whitespace
 * trimmed and parentheses removed before display. The list starts empty; setData swaps in a new
 * list and redraws everything.
 */
package com.braririo.core.modules.booking_activity_detail.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R

class ContactPhonesAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var phones: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ContactPhoneViewHolder(inflater.inflate(R.layout.item_phone_contact_supplier, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentPhone = phones[position]
        holder.itemView.findViewById<TextView>(R.id.tvPhone).text =
            (currentPhone.trim().replace("(", "").replace(")", ""))
    }

    override fun getItemCount() = phones.size

    internal fun setData(phones: List<String>) {
        this.phones = phones
        // Causes a full refresh instead of per-item updates, since no comparison with the old list
        // is made.
        notifyDataSetChanged()
    }

    inner class ContactPhoneViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
