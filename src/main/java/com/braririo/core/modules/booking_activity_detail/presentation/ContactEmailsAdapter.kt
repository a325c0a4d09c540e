/*
 * Lists contact email addresses in a RecyclerView, one item row per address, with double quotes
 * removed before display. The list starts empty, so nothing shows until setData replaces the whole
 * list and redraws it.
 */
package com.braririo.core.modules.booking_activity_detail.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.R

class ContactEmailsAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var emails: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ContactEmailViewHolder(inflater.inflate(R.layout.item_email_contact_supplier, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position comes from getItemCount, so it always falls inside the current list.
        val currentEmail = emails[position]
        holder.itemView.findViewById<TextView>(R.id.tvEmail).text =
            (currentEmail.replace("\"", ""))
    }

    override fun getItemCount() = emails.size
    internal fun setData(emails: List<String>) {
        this.emails = emails
        // Redraws every row because the new list isn't compared with the old one.
        notifyDataSetChanged()
    }

    inner class ContactEmailViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
