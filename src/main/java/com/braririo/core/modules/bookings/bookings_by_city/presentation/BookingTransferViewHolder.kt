/*
 * Binds one transfer booking to a list row: the vehicle image, from and to places, date, optional
 * time, cancelled badge and rating bar. It also decides, from the booking's status and its
 * rating's statusInt, which of the review button, pay button and info, rejected or delete icon are
 * shown. The view fields are lateinit, so inflate must have filled them before bind runs. The
 * click handlers read the bookingActions field when tapped rather than when bound, so actions set
 * after bind are still the ones called.
 */
package com.braririo.core.modules.bookings.bookings_by_city.presentation

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.currency.CoreCurrenciesSymbols
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.presentation.adapters.CViewHolder
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.bookings_by_city.presentation.BookingActions
import com.braririo.kosmo.of

class BookingTransferViewHolder(itemView: View) : CViewHolder<CoreBookingModel>(itemView) {

    private lateinit var container: ViewGroup
    private lateinit var imgBookingActivity: ImageView
    private lateinit var imgInfo: AppCompatImageView
    private lateinit var tvTransferFrom: AppCompatTextView
    private lateinit var tvTransferTo: AppCompatTextView
    private lateinit var tvBookingDate: TextView
    private lateinit var containerBookingTime: ViewGroup
    private lateinit var tvBookingTime: TextView
    private lateinit var containerBookingCancelled: ViewGroup
    private lateinit var ratingTransfer: RatingBar
    private lateinit var btnReview: Button
    /**
     * Starts with the default actions so a tap never finds this field unset; the adapter replaces
     * it after each bind.
     */
    private var bookingActions: BookingActions = BookingActions.default()
    private lateinit var btnPay: Button

    override fun inflate(itemView: View) {
        container = of(R.id.container, itemView)
        imgBookingActivity = of(R.id.imgBookingActivity, itemView)
        imgInfo = of(R.id.imgInfo, itemView)
        tvTransferFrom = of(R.id.tvTransferFrom, itemView)
        tvTransferTo = of(R.id.tvTransferTo, itemView)
        tvBookingDate = of(R.id.tvBookingDate, itemView)
        containerBookingTime = of(R.id.containerBookingTime, itemView)
        tvBookingTime = of(R.id.tvBookingTime, itemView)
        containerBookingCancelled = of(R.id.containerBookingCancelled, itemView)
        ratingTransfer = of(R.id.ratingTransfer, itemView)
        btnReview = of(R.id.btnReview, itemView)
        btnPay = of(R.id.btnPay, itemView)
    }

    override fun bind(element: CoreBookingModel, listener: (CoreBookingModel) -> Unit) {

        // A missing vehicle image URL is passed on as an empty string, so the image loader runs
        // for every row.
        loadImageBookingActivity(element.transferVehicle?.imageUrl ?: "")

        // For status 3, a rating statusInt of 1 hides the icon and 0 shows the info icon. Any
        // other value, including a null rating, shows the rejected icon.
        if(element.status == 3) {
            if(element.rating?.statusInt == 1) {
                hideImgInfo()
            }
            else if(element.status == 3 && element.rating?.statusInt == 0){
                showInfoIcon()
            }
            else{
                showRejectedIcon()
            }
        }else{
            hideImgInfo()
        }

        // The time container is shown inside setTime and hidden here, so a recycled row never
        // keeps an earlier booking's time.
        if (element.hasTime()) {
            setTime(element.time ?: "")
        } else {
            hideContainerTime()
        }

        setTransferFrom(element.transferFrom ?: "")
        setTransferTo(element.transferTo ?: "")

        if (element.isCancelled) showViewCancelled() else hideViewCancelled()

        // A null date writes an empty string for the same reason: the row may have shown another
        // booking before.
        element.date?.let { setDate(CoreManager.getDateUtils().getFullDateFormat(it)) } ?: setDate("")

        // && binds tighter than ||, so this reads (review requested and has a review) or review
        // approved.
        if (element.isReviewRequested && element.hasReview() || element.isStatusReviewApproved) {
            showContainerTransferReview()
            // A null rating draws zero stars.
            setRatingTransfer(element.rating?.getActivityRatingInt() ?: 0)
        } else {
            hideContainerTransferReview()
        }

        // The review button needs both status 3 and no rating at all. A rating of any statusInt
        // hides it.
        if (element.rating == null && element.status == 3) {
            showBtnReview(element)
        } else {
            hideBtnReview()
        }

        // Status 0 turns imgInfo into a delete button and shows the pay button. This overrides any
        // icon chosen above.
        if(element.status == 0){
            showBtnPay(element)
            showDelete(element)
        }else{
            // The icon stays only for status 3 with a rating statusInt other than 1, where the
            // info or rejected background set above must remain visible.
            if (element.status != 3 || element.rating?.statusInt == 1) hideDelete()
            // Clearing the close image and the delete handler stops a recycled row from keeping
            // them from an earlier status-0 booking. The background icon is left alone.
            imgInfo.setImageDrawable(null)
            imgInfo.setOnClickListener(null)
            hideBtnPay()
        }

        setOnClickListener(element, listener)
    }

    private fun loadImageBookingActivity(imgUrl: String) {
        CoreManager.getImageUtils().with(imgBookingActivity.context).load(imgUrl).into(imgBookingActivity)
    }

    private fun setTransferFrom(transferFrom: String) {
        tvTransferFrom.text = transferFrom
    }

    private fun setTransferTo(transferTo: String) {
        tvTransferTo.text = transferTo
    }

    private fun showViewCancelled() {
        containerBookingCancelled.visibility = View.VISIBLE
    }

    private fun hideViewCancelled() {
        containerBookingCancelled.visibility = View.GONE
    }

    private fun setDate(dateText: String) {
        tvBookingDate.text = dateText
    }

    private fun showContainerTime() {
        containerBookingTime.visibility = View.VISIBLE
    }

    private fun hideContainerTime() {
        containerBookingTime.visibility = View.GONE
    }

    private fun setTime(time: String) {
        showContainerTime()
        tvBookingTime.text = time
    }

    private fun showImgInfo() {
        imgInfo.visibility = View.VISIBLE
    }

    private fun hideImgInfo() {
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used by hideDelete.
        imgInfo.visibility = View.INVISIBLE
    }

    private fun showInfoIcon(){
        showImgInfo()
        imgInfo.setBackgroundResource(R.drawable.ic_info)
    }

    private fun showRejectedIcon(){
        showImgInfo()
        imgInfo.setBackgroundResource(R.drawable.ic_rejected)
    }

    private fun showContainerTransferReview() {
        ratingTransfer.visibility = View.VISIBLE
    }

    private fun hideContainerTransferReview() {
        ratingTransfer.visibility = View.GONE
    }

    private fun setRatingTransfer(rating: Int) {
        ratingTransfer.rating = rating.toFloat()
    }

    fun setBookingActions(actions: BookingActions){
        bookingActions = actions
    }

    private fun setOnClickListener(model: CoreBookingModel, listener: (CoreBookingModel) -> Unit) {
        container.setOnClickListener { listener(model) }
    }

    private fun showBtnReview(model: CoreBookingModel){
        btnReview.visibility = View.VISIBLE
        // The lambda reads bookingActions at click time and passes the model captured at bind.
        btnReview.setOnClickListener {
            (it as? Button)?.let {
                bookingActions.onClickReview(model)
            }
        }
    }

    private fun hideBtnReview(){
        btnReview.visibility = View.GONE
    }

    private fun showBtnPay(model: CoreBookingModel){
        val currencySymbol = model.currencySymbol
        // The pay text is built from the string resource with the formatted total price and the
        // currency symbol as its two arguments.
        val text = String.format(btnPay.resources.getString(R.string.bookings_pay_now), PriceUtilsImpl().formatPrice(
            model.totalPrice
        ),
            currencySymbol
        )

        val spannable: Spannable = SpannableString(text)
        // Finds the symbol's first, case-sensitive occurrence. End is start plus the symbol's
        // length, so a one-character symbol at index 8 spans 8 to 9.
        val start = text.indexOf(currencySymbol ?: "", 0, false)
        val end =
            text.indexOf(currencySymbol ?: "", 0, false) + (currencySymbol?.length ?: 0)
        // Every symbol except EUR and GBP (compared ignoring case) is drawn at 75% of the text
        // size.
        if (!currencySymbol.equals(
                CoreCurrenciesSymbols.EUR_SYMBOL.value,
                true
            ) && !currencySymbol.equals(
                CoreCurrenciesSymbols.GBP_SYMBOL.value, true
            )
        ) spannable.setSpan(
            RelativeSizeSpan(0.75f), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        btnPay.text = spannable
        btnPay.visibility = View.VISIBLE
        btnPay.setOnClickListener {
            (it as? Button)?.let {
                bookingActions.onClickPay(model)
            }
        }
    }

    private fun hideBtnPay(){
        btnPay.visibility = View.GONE
    }

    private fun showDelete(model: CoreBookingModel){
        showImgInfo()
        // Clearing the background stops a leftover info or rejected icon from showing behind the
        // close image.
        imgInfo.setBackgroundResource(0)
        imgInfo.setImageResource(R.drawable.ic_rounded_close)
        // This replaces any earlier listener on imgInfo. The else branch of bind clears it again
        // for bookings that are not status 0.
        imgInfo.setOnClickListener {
            (it as? AppCompatImageView)?.let {
                bookingActions.onClickDelete(model)
            }
        }
    }

    private fun hideDelete(){
        // The view ends up GONE. The INVISIBLE set first is overwritten at once.
        hideImgInfo()
        imgInfo.visibility = View.GONE
    }
}
