/*
 * Supplies the core transfer-details activity with an auth view model, a fixed application id and
 * the internal files directory path. Callers start it with the intent from getCallingIntent, which
 * carries the transfer id and both pins as Long extras.
 */
package com.braririo.modules.booking_transfer_detail.presentation

import android.content.Context
import android.content.Intent

import com.braririo.app.CityGuidesApplication
import com.braririo.core.modules.booking_transfer_detail.presentation.CoreAbsBookingTransferDetailsActivity
import com.braririo.core.modules.user.domain.CoreAbsAuthViewModel
import com.braririo.modules.user.domain.AuthViewModel

class BookingTransferDetailsActivity : CoreAbsBookingTransferDetailsActivity() {

    companion object {

        /**
         * Whatever reads these extras must use exactly these key strings.
         */
        private const val KEY_BOOKING_TRANSFER_ID = "bookingId"
        private const val KEY_BOOKING_TRANSFER_PIN = "bookingPin"
        private const val KEY_BOOKING_TRANSFER_RANDOM_PIN = "bookingRandomPin"

        fun getCallingIntent(context: Context, transferId: Long, pin: Long, randomPin: Long): Intent {
            return Intent(context, BookingTransferDetailsActivity::class.java).apply {
                putExtra(KEY_BOOKING_TRANSFER_ID, transferId)
                putExtra(KEY_BOOKING_TRANSFER_PIN, pin)
                putExtra(KEY_BOOKING_TRANSFER_RANDOM_PIN, randomPin)
            }
        }
    }

    /**
     * Built with a plain constructor rather than a ViewModel provider, so each recreated activity
     * gets a fresh instance.
     */
    override val authViewModel: CoreAbsAuthViewModel = AuthViewModel()

    override val applicationId: String
        get() = "com.braririo.malta"

    /**
     * Resolved on every access through the application singleton, so that singleton must already
     * be set.
     */
    override val absolutePath: String
        get() = CityGuidesApplication.application.baseContext.filesDir.absolutePath
}
