package com.braririo.modules.braririo_activity_details.presentation

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.braririo.R
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.bridges.MobileAppBridge
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.presentation.CoreBookingProcessWebViewActivity
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository
import com.braririo.modules.cart.presentation.CartActivity
import com.braririo.modules.map_meeting_point.presentation.MapMeetingPointActivity
import com.braririo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An activity with a location shows its meeting point row in the details; a tap opens the
 * meeting point map. The details' booking page adds the activity to the cart, whose screen hides
 * the device-wallet button when the wallet answers that it cannot pay.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingPointTest {

    /** The Colosseum tour's details, as the activities list opens them. */
    private fun openColosseum(): BraririoActivityDetailsActivity {
        val app = RuntimeEnvironment.getApplication()
        var activities = emptyList<LocalActivityModel>()
        BraririoActivitiesRepository().getActivities(listOf("rome"))
            .observeForever { r -> if (r.status == Status.SUCCESS) activities = r.data.orEmpty() }
        waitFor(100) { activities.isNotEmpty() }
        val colosseum = activities.single { it.activity.id == 11 }
        return Robolectric.buildActivity(BraririoActivityDetailsActivity::class.java,
            BraririoActivityDetailsActivity.getCallingIntent(app, colosseum)).setup().get()
    }

    @Test
    fun activityDetailsShowsTheMeetingPointRowAndATapOpensTheMeetingPointMap() {
        val details = openColosseum()
        val row = details.findViewById<TextView>(R.id.tvMeetingPointTitle)
        assertEquals(View.VISIBLE, row.visibility)

        row.performClick()
        val map = shadowOf(details).nextStartedActivity
        assertEquals(MapMeetingPointActivity::class.java.name, map.component!!.className)
        assertEquals("Arch of Constantine", map.getStringExtra("KEY_MEETING_POINT"))
    }

    @Test
    fun bookingPagesCartAddShowsTheAddedDialogWhoseFinishOpensTheCart() {
        val details = openColosseum()
        details.findViewById<View>(R.id.btnBook).performClick()
        val booking = shadowOf(details).nextStartedActivityForResult
        val page = Robolectric.buildActivity(CoreBookingProcessWebViewActivity::class.java, booking.intent).setup().get()

        // The booking page reports its add-to-cart step through its bridge and closes with it.
        (shadowOf(page.findViewById<WebView>(R.id.defaultWebView)).getJavascriptInterface("mobileApp") as MobileAppBridge)
            .setWebViewStatusJSON("""{"status":3,"date":""}""")
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(details).receiveResult(booking.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnFinishBooking).performClick()
        val cartIntent = shadowOf(details).nextStartedActivity
        assertEquals(CartActivity::class.java.name, cartIntent.component!!.className)

        // The wallet stand-in answers that the device cannot pay, so the cart hides its button.
        val cart = Robolectric.buildActivity(CartActivity::class.java, cartIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, cart.findViewById<View>(R.id.btnTestGooglePay).visibility)
    }
}
