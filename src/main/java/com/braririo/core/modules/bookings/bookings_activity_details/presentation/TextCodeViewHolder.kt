/*
 * Fills a text-type voucher reference row: the reference label goes into tvReference and its value
 * into tvTextCode, with both views looked up by id on every bind.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.R
import com.braririo.core.modules.booking_activity_detail.data.model.VoucherOtherReferencesModel

class TextCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: VoucherOtherReferencesModel) {
        itemView.findViewById<TextView>(R.id.tvReference).text = item.text
        itemView.findViewById<TextView>(R.id.tvTextCode).text = item.valueText
    }
}
