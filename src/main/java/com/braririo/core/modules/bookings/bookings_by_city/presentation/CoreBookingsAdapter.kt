/*
 * Feeds a RecyclerView from one mixed list. Int entries become year separator rows, and
 * CoreBookingModel entries become activity or transfer rows according to isActivity.
 * getItemViewType maps each entry to one of three view types, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the entry back to bind it. Subclasses can override
 * the activity and transfer layouts.
 */
package com.braririo.core.modules.bookings.bookings_by_city.presentation

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.R
import com.braririo.core.app.presentation.adapters.CoreAbsAnimatedAdapter
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.bookings_by_city.presentation.BookingActions

open class CoreBookingsAdapter(context: Context,
                               private var actions: BookingActions,
                               val listener: (CoreBookingModel) -> Unit
) : CoreAbsAnimatedAdapter<RecyclerView.ViewHolder>(context) {

    protected open fun activityLayout() = R.layout.item_booking_activity
    protected open fun transferLayout() = R.layout.item_booking_transfer
    private fun separatorLayout() = R.layout.item_year_separator

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM_ACTIVITY = 1
        private const val VIEW_TYPE_ITEM_TRANSFER = 2
    }

    /**
     * Holds only Int headers and CoreBookingModel bookings. Any other type fails the cast in
     * getItemViewType.
     */
    private val items = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> YearSeparatorViewHolder(inflater.inflate(separatorLayout(), parent, false))
            VIEW_TYPE_ITEM_TRANSFER -> BookingTransferViewHolder(
                inflater.inflate(
                    transferLayout(),
                    parent,
                    false
                )
            )
            else -> BookingActivityViewHolder(inflater.inflate(activityLayout(), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                val separator = holder as YearSeparatorViewHolder
                // The Int header is shown through toString, with no formatting.
                separator.bind(items[position].toString())
            }
            VIEW_TYPE_ITEM_ACTIVITY -> {
                val bookingActivityViewHolder = holder as BookingActivityViewHolder
                bookingActivityViewHolder.bind(items[position] as CoreBookingModel, listener)
                // Actions are set after bind. This works because the holders' click handlers read
                // their actions field only when tapped.
                bookingActivityViewHolder.setBookingActions(actions)
            }
            VIEW_TYPE_ITEM_TRANSFER -> {
                val bookingTransferViewHolder = holder as BookingTransferViewHolder
                bookingTransferViewHolder.bind(items[position] as CoreBookingModel, listener)
                bookingTransferViewHolder.setBookingActions(actions)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Int -> {
                VIEW_TYPE_HEADER
            }
            else -> {
                // Bookings split by isActivity alone: true gives an activity row, false a transfer
                // row.
                if ((items[position] as CoreBookingModel).isActivity) VIEW_TYPE_ITEM_ACTIVITY
                else VIEW_TYPE_ITEM_TRANSFER
            }
        }
    }

    /**
     * Replaces the whole list, so the caller must already have inserted the year headers in order.
     */
    fun setData(data: List<Any>) {
        items.clear()
        items.addAll(data)
        // Every row is rebound, with no per-item diff.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

}
