/*
 * Runs repositories end to end over Retrofit against the local ApiServer, pumping the main looper
 * so LiveData results reach the test thread. Covered here: sign-up and log-in, fetching activities
 * with their rows saved to Room and later refreshed, cancelling a pending booking, the HTTP cache
 * answering while offline, and the status reported when the server is stopped. The tests share one
 * server and one database. So e-mails built from nanoTime keep sign-ups apart, and the server test
 * restarts the server in finally.
 */
package com.braririo.core.app.data.api

import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.modules.booking_activity_detail.BookingActivityDetailRepository
import com.braririo.core.modules.bookings.bookings_by_city.data.CoreBookingRepository
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.cancel_bookings.data.api.CancelBookingRequestModel
import com.braririo.core.modules.destinations.data.api.models.DestinationsResponseModel
import com.braririo.core.modules.sign_up.data.CoreSignUpParams
import com.braririo.core.modules.sign_up.data.CoreSignUpRepository
import com.braririo.core.modules.user.data.CoreUserRepository
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository
import com.braririo.stubs.server.ApiServer
import com.braririo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's repositories through the real Retrofit stack against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRepositoriesTest {

    /** The first value, past loading, that [done] accepts (or the last one after 10 s). */
    private fun <T> LiveData<CoreResource<T>>.await(done: (CoreResource<T>) -> Boolean = { true }): CoreResource<T> {
        var last: CoreResource<T>? = null
        val observer = Observer<CoreResource<T>> { last = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        // Keeps looping while nothing has arrived, the last value is LOADING, or done rejects it.
        // On timeout the last value is returned as it is; if none arrived, last!! throws.
        while ((last == null || last!!.status == Status.LOADING || !done(last!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        removeObserver(observer)
        return last!!
    }

    @Test
    fun signUpThenLogInAndWrongPasswordRefused() {
        val email = "new${System.nanoTime()}@example.com"
        val signUp = CoreSignUpRepository().signUp(
            CoreSignUpParams(email, "password1", "Joe", "Doe", "Rome", "Italy", "39", "333111222", false)
        ).await()
        assertEquals(Status.SUCCESS, signUp.status)

        val login = CoreUserRepository().login(email, "password1").await()
        assertEquals(email, login.data!!.userModel!!.email)

        val refused = CoreUserRepository().login(email, "wrong-pass").await()
        // A wrong password gives ERROR_UNKNOWN with the server's message, not a network status.
        assertEquals(Status.ERROR_UNKNOWN, refused.status)
        assertEquals("Incorrect e-mail or password", refused.message)
    }

    @Test
    fun activitiesOfTheCityFetchedAndSavedToTheDatabase() {
        // The app's language here is its default, Spanish.
        val activities = BraririoActivitiesRepository().getActivities(listOf("rome")).await { !it.data.isNullOrEmpty() }
        assertEquals(listOf("Museos Vaticanos", "Visita al Coliseo"), activities.data!!.map { it.name }.sorted())
        // The saved rows are read straight from the table, so the looper is pumped another 300 ms
        // for the write to land.
        idleFor(300)
        val saved = coreDatabase.openHelper.readableDatabase.query("SELECT name FROM activities WHERE imageSlugCity = ?", arrayOf("rome"))
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("Museos Vaticanos", "Visita al Coliseo"), saved.sorted())

        // A stored row of a listed city that differs from the server's copy is refreshed by a fetch.
        val rating = { coreDatabase.openHelper.readableDatabase.query("SELECT rating FROM activities WHERE name = 'Crucero por el puerto'")
            .use { c -> c.moveToFirst(); c.getDouble(0) } }
        // Zeroes the stored rating, so only a fetch can bring back the value the server holds,
        // 8.2.
        coreDatabase.openHelper.writableDatabase.execSQL("UPDATE activities SET rating = 0 WHERE name = 'Crucero por el puerto'")
        // The observer is empty: observing is only there to start the fetch and the save.
        BraririoActivitiesRepository().getActivities(listOf("malta")).observeForever { }
        waitFor { rating() == 8.2 }
        assertEquals(8.2, rating(), 0.0)
    }

    @Test
    fun pendingBookingCancelledLeavesPending() {
        // Logs in so the booking calls below are made for that user. The result isn't checked, and
        // the 300 ms idle lets the log-in's side effects finish.
        CoreUserRepository().login("ana@example.com", "secret123").await()
        idleFor(300)
        // Waits until booking 501 is in the list, since earlier non-loading values may not yet
        // hold it.
        val before = CoreBookingRepository().getAllPendingBookings("rome").await { r -> r.data.orEmpty().any { it.id == 501L } }
        assertTrue(before.data!!.single { it.id == 501L }.status != CoreBookingModel.STATUS_CANCELLED)

        val cancel = BookingActivityDetailRepository().cancel(CancelBookingRequestModel(501, 7301)).await()
        assertEquals(Status.SUCCESS, cancel.status)

        // Waits for a list in which 501 is cancelled, rather than trusting the first value after
        // the cancel.
        val after = CoreBookingRepository().getAllPendingBookings("rome")
            .await { r -> r.data.orEmpty().any { it.id == 501L && it.isCancelled } }
        assertTrue(after.data!!.single { it.id == 501L }.isCancelled)
    }

    /**
     * Pumps the main looper for a fixed time, with no early exit, unlike await.
     */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun offlineRequestIsAnsweredFromTheCache() {
        // A lambda so the same request can be made twice, online and then offline; each call
        // blocks in waitFor until the first ApiResponse arrives.
        val destinations = { var response: ApiResponse<DestinationsResponseModel>? = null
            coreNormalEndPoint.getDestinations("es").observeForever { response = it }
            waitFor { response != null }
            response!! }
        val online = destinations()
        assertTrue(online.isSuccessful())
        // With no active network info the device reads as offline. The second answer is still
        // expected to be 200 with the same country names.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
            .setActiveNetworkInfo(null)
        val offline = destinations()
        assertEquals(200, offline.code)
        assertEquals(online.body.countries.map { it.name }, offline.body.countries.map { it.name })
    }

    @Test
    fun serverDownIsANetworkError() {
        // The server is restarted in finally so the following tests find it up even if the
        // assertion fails.
        ApiServer.shared().stop()
        try {
            val login = CoreUserRepository().login("ana@example.com", "secret123").await()
            assertEquals(Status.ERROR_NETWORK, login.status)
        } finally {
            ApiServer.shared().restart()
        }
    }
}
