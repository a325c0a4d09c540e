/*
 * Binds one completed activity booking into a list row: the adapter calls the setters with the
 * booking's name, party size, image, optional time, date and type, then setOnClick to report taps.
 * Each view is found again through of() on every property read, since these extension getters keep
 * no reference. Rows are reused, so every setter overwrites what an earlier booking left behind.
 */
package com.braririo.core.modules.bookings.booking_completed.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braririo.kosmo.of

import androidx.recyclerview.widget.RecyclerView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.extensions.buildImageType
import com.braririo.core.app.commons.extensions.getTextActivityType
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedActivityModel


import org.jetbrains.anko.sdk27.coroutines.onClick


// The row's views, looked up by the ids of its layout.
private val View.tvBookingActivityName: TextView get() = R.id.tvBookingActivityName.of(this)
private val View.tvTotalPeople: TextView get() = R.id.tvTotalPeople.of(this)
private val View.tvPeopleLabel: TextView get() = R.id.tvPeopleLabel.of(this)
private val View.imgBookingActivity: ImageView get() = R.id.imgBookingActivity.of(this)
private val View.containerBookingTime: View get() = R.id.containerBookingTime.of(this)
private val View.tvBookingTime: TextView get() = R.id.tvBookingTime.of(this)
private val View.tvBookingDate: TextView get() = R.id.tvBookingDate.of(this)
private val View.imgBookingActivityType: ImageView get() = R.id.imgBookingActivityType.of(this)
private val View.imgLongBookingActivityType: ImageView get() = R.id.imgLongBookingActivityType.of(this)
private val View.tvBookingActivityType: TextView get() = R.id.tvBookingActivityType.of(this)

/**
 * Open, so other holders may extend it; all row state lives in itemView, none in fields.
 */
open class CoreDetailBookingActivityViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun setActivityName(name: String) {
        itemView.tvBookingActivityName.text = name
    }

    fun setPeople(people: Int) {
        // The count becomes a string so it shows as digits, and the label takes the plural form
        // the locale gives that same count, e.g. in English 1 picks the one form and 3 the other
        // form.
        itemView.tvTotalPeople.text = "$people"
        itemView.tvPeopleLabel.text =
            itemView.resources.getQuantityString(R.plurals.people_lower, people)
    }

    fun loadImage(url: String) {
        // Loads the URL through the core image utilities into the row's image view, using that
        // view's own context.
        CoreManager.getImageUtils()
                .with(itemView.imgBookingActivity.context)
                .load(url)
                .into(itemView.imgBookingActivity)
    }

    fun setTime(time: String) {
        // Set back to visible because a reused row may still be hidden by an earlier hideTime
        // call.
        itemView.containerBookingTime.visibility = View.VISIBLE
        itemView.tvBookingTime.text = time
    }

    fun hideTime() {
        itemView.containerBookingTime.visibility = View.GONE
    }

    fun setDate() {
        // Clears the date so a reused row shows no stale value.
        itemView.tvBookingDate.text = ""
    }

    fun setDate(date: String) {
        itemView.tvBookingDate.text = date
    }

    fun setActivityType(activityType: Int) {
        // The same type is drawn into two image views: the short icon, and the long one that
        // shows the transport types (51, 61, 70).
        itemView.imgBookingActivityType.buildImageType(activityType)
        itemView.imgLongBookingActivityType.buildImageType(activityType, isLongImage = true)
        itemView.tvBookingActivityType.text = getTextActivityType(activityType)
    }

    fun setOnClick(booking: CoreBookingCompletedActivityModel,
            callback: (CoreBookingCompletedActivityModel) -> Unit) {
        // Anko's onClick installs a new listener in place of the previous one, so a reused row
        // reports only the booking bound last.
        itemView.onClick {
            callback(booking)
        }
    }
}
