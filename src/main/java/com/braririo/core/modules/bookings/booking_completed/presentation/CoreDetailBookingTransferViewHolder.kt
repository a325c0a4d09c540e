package com.braririo.core.modules.bookings.booking_completed.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.CoreManager
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedTransferModel

import kotlinx.android.synthetic.main.item_detail_completed_booking_transfer.view.*

class CoreDetailBookingTransferViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun setTransferForm(from: String) {
            itemView.tvTransferFrom.text = from
    }

    fun setTransferTo(to: String) {
        itemView.tvTransferTo.text = to
    }

    // The loader is bound to the image view's own context.
    fun loadImage(url: String) {
        CoreManager.getImageUtils()
                .with(itemView.imgBookingActivity.context)
                .load(url)
                .into(itemView.imgBookingActivity)
    }

    fun setTime(time: String) {
        // Shown again here because a recycled row may still be hidden by an earlier hideTime().
        itemView.containerBookingTime.visibility = View.VISIBLE
        itemView.tvBookingTime.text = time
    }

    fun hideTime() {
        itemView.containerBookingTime.visibility = View.GONE
    }

    fun setDate() {
        itemView.containerBookingTime.visibility = View.GONE
    }

    fun setDate(date: String) {
        itemView.tvBookingDate.text = date
    }

    fun setOnClick(booking: CoreBookingCompletedTransferModel,
            callback: (CoreBookingCompletedTransferModel) -> Unit) {
        // Replaces any earlier listener, so a recycled row calls back with the booking it was last
        // bound to.
        itemView.setOnClickListener {
            callback(booking)
        }
    }
}
