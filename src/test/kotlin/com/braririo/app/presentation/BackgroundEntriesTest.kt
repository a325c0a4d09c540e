/*
 * Drives three ways the app is entered from outside a screen: a view intent handed to
 * DeepLinkActivity, a token handed to PushService.onNewToken, and a data message handed to
 * PushService.onMessageReceived. The link test follows intents hop by hop. It reads each started
 * intent from the shadow of the activity that sent it, then builds the next activity from that
 * intent. The token test signs up and logs in first, gives the active network validated Wi-Fi
 * capabilities, then polls the API until the token can be deleted. idleUntil and await pump the
 * main looper, so posted callbacks run on the test thread.
 */
package com.braririo.app.presentation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braririo.app.presentation.deep_links.DeepLinkActivity
import com.braririo.app.presentation.deep_links.DeepLinkManager
import com.braririo.app.presentation.push.PushService
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.modules.sign_up.data.CoreSignUpParams
import com.braririo.core.modules.sign_up.data.CoreSignUpRepository
import com.braririo.core.modules.user.data.CoreUserRepository
import com.braririo.modules.braririo_activities.presentation.BraririoActivitiesFragment
import com.braririo.modules.main.presentation.MainActivity
import com.braririo.waitFor
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the host hands the app in the background: a site link, a new push token, a push message. */
@RunWith(RobolectricTestRunner::class)
class BackgroundEntriesTest {

    /**
     * Polls done for at most 10 s, idling the main looper between checks so queued main-thread
     * work runs; the 10 ms sleep gives background threads time to post. It returns silently on
     * timeout, so callers assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Keeps the latest value until one is not LOADING, then removes the observer so later
     * emissions don't reach it. After 10 s with only LOADING values, the LOADING value is
     * returned; if nothing arrived at all, last!! throws a NullPointerException.
     */
    private fun <T> LiveData<CoreResource<T>>.await(): CoreResource<T> {
        var last: CoreResource<T>? = null
        val observer = Observer<CoreResource<T>> { last = it }
        observeForever(observer)
        idleUntil { last != null && last!!.status != Status.LOADING }
        removeObserver(observer)
        return last!!
    }

    @Test
    fun siteLinkOpensHomeThroughDeepLinkManagerWithItsParameters() {
        // The link's two path segments are expected back as paramA ("activities") and paramB
        // ("boat-trip"), with the whole link as deep_link_uri.
        val link = "https://www.travel-it.example/activities/boat-trip"
        val handler = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get()
        // create() is enough here: the start of DeepLinkManager is only recorded by the shadow, so
        // the intent is read back and used to build that activity by hand.
        val manager = shadowOf(handler).nextStartedActivity
        assertEquals(DeepLinkManager::class.java.name, manager.component!!.className)
        assertEquals("activities", manager.getStringExtra("paramA"))
        assertEquals("boat-trip", manager.getStringExtra("paramB"))
        assertEquals(link, manager.getStringExtra("deep_link_uri"))

        val deepLinkManager = Robolectric.buildActivity(DeepLinkManager::class.java, manager).create().get()
        val home = shadowOf(deepLinkManager).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("boat-trip", home.getStringExtra("paramB"))

        // An activities link shows the main screen's activities tab once the splash has played.
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        // The tab is chosen asynchronously after the splash, so it is waited for before the
        // assertion.
        waitFor { main.viewPagerMain.isIn(BraririoActivitiesFragment::class) }
        assertTrue(main.viewPagerMain.isIn(BraririoActivitiesFragment::class))
    }

    @Test
    fun newPushTokenIsSentForTheLoggedInUser() {
        // nanoTime keeps the address unique per run, so signing up doesn't clash with an account
        // made by an earlier run against the same server.
        val email = "push${System.nanoTime()}@example.com"
        CoreSignUpRepository().signUp(CoreSignUpParams(email, "password1", "Ann", "Lee", "Rome", "Italy", "39", "333", false)).await()
        assertEquals(Status.SUCCESS, CoreUserRepository().login(email, "password1").await().status)

        // A device online on a validated network, as the worker's network constraint asks.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // setupService creates the service, and onNewToken is called directly, as the messaging
        // library would call it.
        Robolectric.setupService(PushService::class.java).onNewToken("token-1")
        // The API knows the token once it was sent: deleting it then succeeds.
        var deleted = false
        // Each poll sends a blocking delete request. The also stores the last outcome, because
        // idleUntil gives up silently after 10 s and the assertion below must see whether any
        // delete succeeded.
        idleUntil { coreNormalEndPoint.deleteToken("token-1").execute().isSuccessful.also { deleted = it } }
        assertTrue(deleted)
    }

    @Test
    fun bookingReminderMessageIsPostedOnTheBookingsChannel() {
        // A data-only message: type selects the reminder handling, and title and body fill the
        // notification.
        Robolectric.setupService(PushService::class.java).onMessageReceived(
            RemoteMessage(mapOf("type" to "reminder_booking", "title" to "Tomorrow", "body" to "Boat trip at 10:00")))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails on zero or on several notifications, so the message must post exactly
        // one.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("bookings", posted.channelId)
        assertEquals("Tomorrow", shadowOf(posted).contentTitle)
    }
}
