/*
 * Shows one booking's cancellation price and policy, taken from the intent extra, and cancels it
 * through CancelBookingActivityViewModel once the user confirms in ConfirmCancelBookingDialog.
 * setup reads the booking first, then fills the views, then registers the observer, and only then
 * wires the button. Because of that order, every state the view model posts is already observed by
 * the time a cancel can start.
 */
package com.braririo.core.modules.cancel_bookings.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braririo.core.R
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel
import com.braririo.core.modules.booking_activity_detail.presentation.bridge.ModifyOrCancelBridgeStatus
import com.braririo.core.modules.braririo_activity_details.presentation.ModifyOrCancelBookingWebViewActivity
import com.braririo.core.modules.cancel_bookings.data.api.CancelBookingRequestModel
import com.braririo.core.modules.cancel_bookings.domain.CancelBookingActivityViewModel
import com.braririo.kosmo.of
import java.io.Serializable

/**
 * Cancels one activity booking: shows what the cancellation costs and the policy, asks for
 * confirmation, and returns RESULT_OK with KEY_MODIFY_OR_CANCEL = CANCEL once the API accepts it.
 */
class CancelBookingActivity : DefaultActivity() {

    companion object {
        private const val KEY_BOOKING_ACTIVITY_DETAIL = "KEY_BOOKING_ACTIVITY_DETAIL"

        fun getCallingIntent(context: Context, booking: CoreBookingActivityDetailModel): Intent =
            Intent(context, CancelBookingActivity::class.java).apply {
                // The booking travels as a Serializable extra, so setup must read it back with
                // this same key and cast it.
                putExtra(KEY_BOOKING_ACTIVITY_DETAIL, booking as Serializable)
            }
    }

    override val activityLayout: Int = R.layout.activity_cancel_booking

    private lateinit var booking: CoreBookingActivityDetailModel
    private lateinit var cancelViewModel: CancelBookingActivityViewModel

    override fun setup() {
        // Set before the button's listener is attached, because that listener reads id and mPin
        // from it.
        booking = getExtra(KEY_BOOKING_ACTIVITY_DETAIL) as CoreBookingActivityDetailModel
        of<ImageView>(R.id.iconToolbar, this).setOnClickListener { onBackPressed() }
        of<TextView>(R.id.tvToolbarTitle, this).setText(R.string.cancel_booking)
        of<TextView>(R.id.tvTitle, this).text = booking.title
        // A missing cancelPrice is shown as 0 in the booking's currency rather than left blank.
        of<TextView>(R.id.tvCancelPrice, this).text = getString(R.string.cancellation_price, booking.cancelPrice ?: "0", booking.currency)
        of<TextView>(R.id.tvCancelPolicy, this).text = booking.cancelPolicyText ?: ""
        initCancelViewModel()
        of<Button>(R.id.btnCancelBooking, this).setOnClickListener {
            // The request is built only when the dialog's confirm callback runs; dismissing the
            // dialog sends nothing.
            ConfirmCancelBookingDialog(this) { cancelViewModel.cancel(CancelBookingRequestModel(booking.id, booking.mPin)) }.show()
        }
    }

    private fun initCancelViewModel() {
        // Taken from the activity's ViewModelProvider, so the same view model and its pending
        // result survive a recreation of the activity.
        cancelViewModel = ViewModelProviders.of(this).get(CancelBookingActivityViewModel::class.java)
        cancelViewModel.hasBeenCanceled.observe(this, Observer { response ->
            when (response!!.status) {
                Status.LOADING -> setLoading(true)
                Status.SUCCESS -> {
                    setLoading(false)
                    // Only the cancel flag goes back to the caller; the outcome travels in
                    // KEY_MODIFY_OR_CANCEL, not in any booking data.
                    setResult(Activity.RESULT_OK, Intent().putExtra(ModifyOrCancelBookingWebViewActivity.KEY_MODIFY_OR_CANCEL, ModifyOrCancelBridgeStatus.CANCEL.value))
                    finish()
                }
                Status.ERROR_NETWORK -> {
                    setLoading(false)
                    showNetworkError()
                }
                else -> {
                    // Any status other than loading, success or network error is treated as an
                    // unknown failure. Every error branch clears loading first and keeps the
                    // screen open.
                    setLoading(false)
                    showUnknownError()
                }
            }
        })
    }
}
