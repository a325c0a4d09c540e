/*
 * Shows a booking that cannot be modified. It reads the booking passed in the launching intent,
 * renders the booking's not-modifiable text as HTML, and offers a button that hands the booking to
 * the navigator's cancel flow. setup runs these steps in order, and the extras must be read before
 * the text or the button use the booking. When a screen started with request code 50 or 60 returns
 * RESULT_OK, this activity passes that result and its data to its own caller and closes.
 */
package com.braririo.core.modules.bookings.not_modify_booking

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.braririo.core.R
import com.braririo.core.app.presentation.coreNavigator
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel
import com.braririo.kosmo.of
import com.google.android.material.button.MaterialButton
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.io.Serializable

class NotModifyBookingActivity : DefaultActivity() {

    companion object {
        private const val KEY_BOOKING_ACTIVITY_DETAIL = "KEY_BOOKING_ACTIVITY_DETAIL"

        fun getCallingIntent(context: Context, booking: CoreBookingActivityDetailModel): Intent {
            return Intent(context, NotModifyBookingActivity::class.java).apply {
                // The cast to Serializable selects the Serializable putExtra overload, and
                // obtainExtras reads the value back under the same key.
                putExtra(KEY_BOOKING_ACTIVITY_DETAIL, booking as Serializable)
            }
        }
    }

    //region VARIABLES
    private val iconToolbar: ImageView by lazy {
        of(R.id.iconToolbar, this)
    }

    private val tvToolbarTitle: TextView by lazy {
        of(
            R.id.tvToolbarTitle, this
        )
    }

    private val toolbar: Toolbar by lazy {
        of(
            R.id.toolbar, this
        )
    }

    /**
     * Set in obtainExtras; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var booking: CoreBookingActivityDetailModel
    //endregion

    //region OVERRIDDEN FUNCTIONS
    override val activityLayout: Int = R.layout.activity_not_modify_booking

    override fun setup() {
        initToolbar()
        obtainExtras()
        setNotModifiableText()
        initBtnCancelBooking()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a result other than RESULT_OK, leaves this screen open.
        if ((requestCode == 50 || requestCode == 60) && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
    //endregion

    //region PRIVATE FUNCTIONS
    private fun initToolbar() {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.braririo_alert))
        // INVISIBLE hides the title but keeps its space in the toolbar layout.
        tvToolbarTitle.visibility = View.INVISIBLE
        iconToolbar.onClick {
            onBackPressed()
        }
    }

    private fun obtainExtras() {
        // The non-null cast throws if the extra is absent or of another type.
        booking = getExtra(KEY_BOOKING_ACTIVITY_DETAIL) as CoreBookingActivityDetailModel
    }

    private fun setNotModifiableText() {
        findViewById<TextView>(R.id.tvNotModifiableText).text = Html.fromHtml(booking.notModifiableText)
    }

    private fun initBtnCancelBooking() {
        findViewById<MaterialButton>(R.id.btnCancelBooking).onClick {
            coreNavigator.navigateCancelBooking(this@NotModifyBookingActivity, booking)
        }
    }
    //endregion

}
