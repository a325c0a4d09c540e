/*
 * Shows a completed booking's items as a mixed list of activity and transfer rows. getItemViewType
 * picks a type from each item's class, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder casts holder and item back by that type and fills the row through the
 * holder's setters. setData replaces the whole list and redraws every row; clicks go to the two
 * callbacks given at construction.
 */
package com.braririo.core.modules.bookings.booking_completed.presentation

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.coreDateUtils
import com.braririo.core.app.commons.date.CoreDateUtils
import com.braririo.core.app.presentation.adapters.CoreAbsAnimatedAdapter
import com.braririo.core.modules.bookings.booking_completed.data.CoreAbsBookingModel
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedActivityModel
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedTransferModel

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class CoreDetailsBookingAdapter(
    context: Context,
    private val onClickBookingActivity: (CoreBookingCompletedActivityModel) -> Unit,
    private val onClickBookingTransfer: (CoreBookingCompletedTransferModel) -> Unit
) : CoreAbsAnimatedAdapter<RecyclerView.ViewHolder>(context) {

/**
 * Empty until setData is called, so the list shows no rows before then.
 */
private var items: List<CoreAbsBookingModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            BOOKING_ACTIVITY -> {
                val view = inflater.inflate(R.layout.item_detail_completed_booking_activity,
                        parent,
                        false)
                CoreDetailBookingActivityViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_detail_completed_booking_transfer,
                        parent,
                        false)
                CoreDetailBookingTransferViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            BOOKING_ACTIVITY -> {
                // Items must be one of the two models: getItemViewType sends any other subtype
                // down this activity branch, where the cast throws.
                onBindBookingActivityHolder(holder as CoreDetailBookingActivityViewHolder,
                        items[position] as CoreBookingCompletedActivityModel)
            }
            else -> {
                onBindBookingTransferHolder(holder as CoreDetailBookingTransferViewHolder,
                        items[position] as CoreBookingCompletedTransferModel)
            }
        }
    }

    private fun onBindBookingActivityHolder(holder: CoreDetailBookingActivityViewHolder,
            booking: CoreBookingCompletedActivityModel) {
        holder.setActivityName(booking.name)
        holder.setPeople(booking.totalPaxes)
        holder.loadImage(booking.urlImg)

        if (booking.hasTime()) {
            // Only when hasTime() is true: the time is read with Joda's ISO parser, e.g.
            // "09:05:00" is 9:05, then printed with the HH_MM_FORMAT pattern; a string that is not
            // an ISO time throws IllegalArgumentException.
            val dateToLocalTime = LocalTime
                    .parse(booking.time)
                    .toString(DateTimeFormat.forPattern(CoreDateUtils.HH_MM_FORMAT))
            holder.setTime(dateToLocalTime)
        } else {
            holder.hideTime()
        }
        // The date is reformatted through coreDateUtils into the DD_MMM_YYYY_FORMAT pattern.
        holder.setDate(coreDateUtils.transform(booking.date,
                CoreDateUtils.DD_MMM_YYYY_FORMAT))
        holder.setActivityType(booking.activityType)
        holder.setOnClick(booking, onClickBookingActivity)
    }

    private fun onBindBookingTransferHolder(holder: CoreDetailBookingTransferViewHolder,
            bookingCompletedTransferModel: CoreBookingCompletedTransferModel) {
        holder.setTransferForm(bookingCompletedTransferModel.pickUpZoneNameTranslate)
        holder.setTransferTo(bookingCompletedTransferModel.dropOffZoneNameTranslate)
        // A missing vehicle image URL is passed on as an empty string because loadImage takes a
        // non-null String.
        holder.loadImage(bookingCompletedTransferModel.vehicle.imageUrl ?: "")

        if (bookingCompletedTransferModel.hasTime()) {
            // Same time handling as the activity row, shown only when hasTime() is true.
            val dateToLocalTime = LocalTime
                    .parse(bookingCompletedTransferModel.time)
                    .toString(DateTimeFormat.forPattern(CoreDateUtils.HH_MM_FORMAT))
            holder.setTime(dateToLocalTime)
        } else {
            holder.hideTime()
        }
        // Here the date utilities come from CoreManager rather than the coreDateUtils value used
        // for activity rows.
        holder.setDate(CoreManager.getDateUtils().transform(bookingCompletedTransferModel.date,
                CoreDateUtils.DD_MMM_YYYY_FORMAT))
        holder.setOnClick(bookingCompletedTransferModel, onClickBookingTransfer)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Chosen by runtime class: only transfer models get BOOKING_TRANSFER, and every other item
        // is treated as an activity.
        return if (items[position] is CoreBookingCompletedTransferModel) {
            BOOKING_TRANSFER
        } else {
            BOOKING_ACTIVITY
        }
    }

    fun setData(items: List<CoreAbsBookingModel>) {
        // The caller's list is kept as is, and notifyDataSetChanged rebinds all rows since no
        // item-level change is worked out.
        this.items = items
        notifyDataSetChanged()
    }

    companion object {
        const val BOOKING_ACTIVITY = 0
        const val BOOKING_TRANSFER = 1
    }
}
