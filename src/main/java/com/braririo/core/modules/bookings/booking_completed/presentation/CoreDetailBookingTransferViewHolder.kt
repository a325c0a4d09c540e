/*
 * Binds one completed transfer booking into a list row: pick-up and drop-off names, vehicle image,
 * optional time and date, and a tap callback. The adapter calls these setters on each bind, and
 * since rows are reused each setter overwrites the previous booking's values.
 */
package com.braririo.core.modules.bookings.booking_completed.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braririo.core.R
import com.braririo.kosmo.of

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.CoreManager
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedTransferModel



// The row's views, looked up by the ids of its layout.
private val View.tvTransferFrom: TextView get() = R.id.tvTransferFrom.of(this)
private val View.tvTransferTo: TextView get() = R.id.tvTransferTo.of(this)
private val View.imgBookingActivity: ImageView get() = R.id.imgBookingActivity.of(this)
private val View.containerBookingTime: View get() = R.id.containerBookingTime.of(this)
private val View.tvBookingTime: TextView get() = R.id.tvBookingTime.of(this)
private val View.tvBookingDate: TextView get() = R.id.tvBookingDate.of(this)

class CoreDetailBookingTransferViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun setTransferForm(from: String) {
            itemView.tvTransferFrom.text = from
    }

    fun setTransferTo(to: String) {
        itemView.tvTransferTo.text = to
    }

    fun loadImage(url: String) {
        // Same loading chain as the activity row: the view's context, then the URL, then the
        // target image view.
        CoreManager.getImageUtils()
                .with(itemView.imgBookingActivity.context)
                .load(url)
                .into(itemView.imgBookingActivity)
    }

    fun setTime(time: String) {
        // Made visible again since a recycled row may have been hidden by hideTime.
        itemView.containerBookingTime.visibility = View.VISIBLE
        itemView.tvBookingTime.text = time
    }

    fun hideTime() {
        itemView.containerBookingTime.visibility = View.GONE
    }

    fun setDate() {
        // Empties the date so no earlier booking's value stays on a reused row.
        itemView.tvBookingDate.text = ""
    }

    fun setDate(date: String) {
        itemView.tvBookingDate.text = date
    }

    fun setOnClick(booking: CoreBookingCompletedTransferModel,
            callback: (CoreBookingCompletedTransferModel) -> Unit) {
        // setOnClickListener replaces any former listener, so a tap reports the booking bound
        // last.
        itemView.setOnClickListener {
            callback(booking)
        }
    }
}
