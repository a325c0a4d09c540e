/*
 * Launches the booking activity detail screen, reusing the core screen and adding only the launch
 * intent and a fixed application id.
 */
package com.braririo.modules.bookings_details_completed.presentation

import android.content.Context
import android.content.Intent
import com.braririo.core.modules.booking_activity_detail.presentation.CoreBookingActivityDetailActivity

class BookingActivityDetailActivity : CoreBookingActivityDetailActivity() {

    companion object {
        private const val KEY_BOOKING_ACTIVITY_ID = "bookingId"
        private const val KEY_BOOKING_ACTIVITY_PIN = "bookingPin"

        /**
         * Both values are stored as Long extras under the bookingId and bookingPin keys, so they
         * must be read back as longs with the same keys.
         */
        fun getCallingIntent(
                context: Context,
                activityId: Long,
                pin: Long
        ): Intent {
            val intent = Intent(context, BookingActivityDetailActivity::class.java)
            intent.putExtra(KEY_BOOKING_ACTIVITY_ID, activityId)
            intent.putExtra(KEY_BOOKING_ACTIVITY_PIN, pin)
            return intent
        }
    }

    /**
     * Returns this constant rather than the running package's id.
     */
    override fun getApplicationId(): String = "com.braririo.malta"

}
