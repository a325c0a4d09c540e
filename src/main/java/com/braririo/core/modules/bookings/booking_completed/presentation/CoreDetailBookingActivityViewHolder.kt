package com.braririo.core.modules.bookings.booking_completed.presentation

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.extensions.buildImageType
import com.braririo.core.app.commons.extensions.getTextActivityType
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedActivityModel

import kotlinx.android.synthetic.main.item_detail_completed_booking_activity.view.*

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Row for one completed activity booking; each setter writes only its own views, so the adapter
 * calls all of them on every bind.
 */
open class CoreDetailBookingActivityViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun setActivityName(name: String) {
        itemView.tvBookingActivityName.text = name
    }

    fun setPeople(people: Int) {
        itemView.tvTotalPeople.text = "$people"
        // The label uses the same count as the number, so "1" and "3" can pick different plural
        // forms from R.plurals.people_lower.
        itemView.tvPeopleLabel.text =
            itemView.resources.getQuantityString(R.plurals.people_lower, people)
    }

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

    fun setActivityType(activityType: Int) {
        // The same type is drawn into two image views, and only this one gets a background.
        itemView.imgBookingActivityType.buildImageType(activityType,
                withBackground = true)
        itemView.imgLongBookingActivityType.buildImageType(activityType)
        itemView.tvBookingActivityType.text = getTextActivityType(activityType)
    }

    fun setOnClick(booking: CoreBookingCompletedActivityModel,
            callback: (CoreBookingCompletedActivityModel) -> Unit) {
        // Anko's onClick replaces the previous listener, so a recycled row reports only the
        // booking it was last bound to.
        itemView.onClick {
            callback(booking)
        }
    }
}
