/*
 * Supplies the core completed-booking details screen with its view model and a launch intent
 * carrying the cart token and pin. The view model is created lazily on the first call to the
 * override, scoped to this activity by ViewModelProvider, and given a reference back to this
 * activity.
 */
package com.braririo.modules.bookings_details_completed.presentation

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.braririo.core.modules.bookings.booking_details_completed.domain.CoreGetDetailsBookingCompletedViewModel
import com.braririo.core.modules.bookings.booking_details_completed.presnetation.AbsDetailsBookingCompletedActivity
import com.braririo.kosmo.KosmoViewModel
import com.braririo.modules.bookings_details_completed.domain.GetDetailsBookingCompletedViewModel
import kotlin.LazyThreadSafetyMode

class DetailsBookingCompletedActivity : AbsDetailsBookingCompletedActivity() {
    /**
     * NONE skips locking, so this property must only be read from one thread, normally the main
     * thread.
     */
    private val getDetailsBookingCompletedViewModel: GetDetailsBookingCompletedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // setActivity is applied only when the instance is a KosmoViewModel, passing a lambda that
        // returns this activity.
        ViewModelProvider(this).get(GetDetailsBookingCompletedViewModel::class.java)
                .apply { if (this is KosmoViewModel) this.setActivity { this@DetailsBookingCompletedActivity } }
    }

    companion object {
        private const val KEY_CART_PIN = "KEY_CART_PIN"
        private const val KEY_CART_TOKEN = "KEY_CART_TOKEN"

        /**
         * Both extras are Strings, unlike the Long pin of the activity detail screen.
         */
        fun getCallingIntent(context: Context, cartToken: String, cartPin: String): Intent {
            val intent = Intent(context, DetailsBookingCompletedActivity::class.java)
            intent.putExtra(KEY_CART_TOKEN, cartToken)
            intent.putExtra(KEY_CART_PIN, cartPin)
            return intent
        }
    }

    /**
     * The core screen gets its view model through this method; the first call triggers the lazy
     * creation.
     */
    override fun getDetailsBookingCompletedViewModel(): CoreGetDetailsBookingCompletedViewModel =
            getDetailsBookingCompletedViewModel

}
