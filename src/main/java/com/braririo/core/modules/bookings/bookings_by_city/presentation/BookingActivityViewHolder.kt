/*
 * inflate looks up the row's views once, and bind then fills them from one booking each time it is
 * called. bind sets the visibility of every optional part in each branch, so nothing shown for an
 * earlier booking carries over. The pay, review and delete clicks go to bookingActions, while a
 * click on the whole row goes to the listener passed to bind. setBookingActions swaps the handler.
 */
package com.braririo.core.modules.bookings.bookings_by_city.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.presentation.adapters.CViewHolder
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.bookings_by_city.presentation.BookingActions
import com.braririo.kosmo.of

/**
 * Binds one activity booking row, as BookingTransferViewHolder does for transfers: the activity's
 * name and image in place of the route and vehicle.
 */
class BookingActivityViewHolder(itemView: View) : CViewHolder<CoreBookingModel>(itemView) {

    private lateinit var container: ViewGroup
    private lateinit var imgBookingActivity: ImageView
    private lateinit var imgInfo: AppCompatImageView
    private lateinit var tvBookingTitle: TextView
    private lateinit var tvBookingDate: TextView
    private lateinit var containerBookingTime: ViewGroup
    private lateinit var tvBookingTime: TextView
    private lateinit var containerBookingCancelled: ViewGroup
    private lateinit var ratingActivity: RatingBar
    private lateinit var btnReview: Button
    private lateinit var btnPay: Button
    /**
     * Used until setBookingActions is called. The click lambdas read this field when clicked, so a
     * later setBookingActions also applies to rows already bound.
     */
    private var bookingActions: BookingActions = BookingActions.default()

    override fun inflate(itemView: View) {
        container = of(R.id.container, itemView)
        imgBookingActivity = of(R.id.imgBookingActivity, itemView)
        imgInfo = of(R.id.imgInfo, itemView)
        tvBookingTitle = of(R.id.tvBookingTitle, itemView)
        tvBookingDate = of(R.id.tvBookingDate, itemView)
        containerBookingTime = of(R.id.containerBookingTime, itemView)
        tvBookingTime = of(R.id.tvBookingTime, itemView)
        containerBookingCancelled = of(R.id.containerBookingCancelled, itemView)
        ratingActivity = of(R.id.ratingActivity, itemView)
        btnReview = of(R.id.btnReview, itemView)
        btnPay = of(R.id.btnPay, itemView)
    }

    override fun bind(element: CoreBookingModel, listener: (CoreBookingModel) -> Unit) {
        // A missing image URL is passed to the loader as an empty string.
        CoreManager.getImageUtils().with(imgBookingActivity.context).load(element.activityImageUrl ?: "").into(imgBookingActivity)
        tvBookingTitle.text = element.activityName ?: ""
        // A booking with no date shows an empty date text.
        tvBookingDate.text = element.date?.let { CoreManager.getDateUtils().getFullDateFormat(it) } ?: ""

        if (element.hasTime()) {
            containerBookingTime.visibility = View.VISIBLE
            tvBookingTime.text = element.time ?: ""
        } else {
            containerBookingTime.visibility = View.GONE
        }

        containerBookingCancelled.visibility = if (element.isCancelled) View.VISIBLE else View.GONE

        // The info icon is cleared first, because it is shown only by the status-3 case below or
        // the status-0 case further down.
        imgInfo.visibility = View.GONE
        imgInfo.setImageDrawable(null)
        imgInfo.setOnClickListener(null)
        // For status 3 unless the rating's status is 1. With no rating, statusInt is null, so "!=
        // 1" holds and, since null isn't 0, the icon is ic_rejected. A rating status of 0 gives
        // ic_info.
        if (element.status == 3 && element.rating?.statusInt != 1) {
            imgInfo.visibility = View.VISIBLE
            imgInfo.setBackgroundResource(if (element.rating?.statusInt == 0) R.drawable.ic_info else R.drawable.ic_rejected)
        }

        // && binds tighter than ||, so this reads (review requested and present) or review
        // approved.
        if (element.isReviewRequested && element.hasReview() || element.isStatusReviewApproved) {
            ratingActivity.visibility = View.VISIBLE
            // A missing rating shows 0 stars.
            ratingActivity.rating = (element.rating?.getActivityRatingInt() ?: 0).toFloat()
        } else {
            ratingActivity.visibility = View.GONE
        }

        // The review button shows only for status 3 with no rating at all. Its listener is set
        // either way.
        btnReview.visibility = if (element.rating == null && element.status == 3) View.VISIBLE else View.GONE
        btnReview.setOnClickListener { bookingActions.onClickReview(element) }

        // Status 0 turns the info icon into a delete control. The background is cleared and an
        // image is set instead. Status 0 and status 3 exclude each other, so this never clashes
        // with the icon set above.
        if (element.status == 0) {
            // The pay text fills the string resource with the formatted total and then the
            // currency symbol. A null symbol becomes an empty string.
            btnPay.text = String.format(btnPay.resources.getString(R.string.bookings_pay_now),
                PriceUtilsImpl().formatPrice(element.totalPrice), element.currencySymbol ?: "")
            btnPay.visibility = View.VISIBLE
            btnPay.setOnClickListener { bookingActions.onClickPay(element) }
            imgInfo.visibility = View.VISIBLE
            imgInfo.setBackgroundResource(0)
            imgInfo.setImageResource(R.drawable.ic_rounded_close)
            imgInfo.setOnClickListener { bookingActions.onClickDelete(element) }
        } else {
            btnPay.visibility = View.GONE
        }

        container.setOnClickListener { listener(element) }
    }

    fun setBookingActions(actions: BookingActions) {
        bookingActions = actions
    }
}
