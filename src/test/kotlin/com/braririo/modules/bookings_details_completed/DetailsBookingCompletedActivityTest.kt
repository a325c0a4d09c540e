/*
 * Fills a cart through the cart repository, then opens the booking-completed summary with that
 * cart's id and pin and checks its single booking row. The row's click is followed into the
 * booking details to check the booking number derived from the cart id. Every wait goes through
 * idleUntil, which runs the main looper so LiveData deliveries and posted UI work happen on the
 * test thread.
 */
package com.braririo.modules.bookings_details_completed

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.domain.models.Status
import com.braririo.core.modules.cart.data.CoreCartRepository
import com.braririo.core.modules.cart.data.models.api.AddItemCartRequestModel
import com.braririo.modules.bookings_details_completed.presentation.BookingActivityDetailActivity
import com.braririo.modules.bookings_details_completed.presentation.DetailsBookingCompletedActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The booking-completed summary after checkout: a cart filled through the app's cart repository
 * is read back by the summary screen from the server stand-in, one row per booking, which opens
 * that booking's details.
 */
@RunWith(RobolectricTestRunner::class)
class DetailsBookingCompletedActivityTest {

    /**
     * Polls the condition for up to ten seconds, idling the main looper each round so posted
     * callbacks run and sleeping 5 ms so background threads can progress. On timeout it returns
     * without failing, and the assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun paidCartShowsItsBookings() {
        // One cart item: activity 11 on a fixed date and time, with a passengers map holding one
        // entry of count 2, which the row's people count later shows.
        val request = AddItemCartRequestModel().apply {
            activityId = 11
            dateText = "2030-06-01"
            timeText = "10:00"
            currencyCode = "EUR"
            addPassengers(mapOf(1 to 2))
        }
        val added = CoreCartRepository().addItemCart(request)
        // The current value is read before observing, in case the repository has already set it;
        // the observer then keeps cart up to date.
        var cart = added.value
        added.observeForever { cart = it }
        idleUntil { cart?.status == Status.SUCCESS }
        val paid = cart!!.data!!
        // CartManager is updated separately from the LiveData result, so the test also waits until
        // its cart id matches the paid cart.
        idleUntil { CartManager.getCart().cartId == paid.cartId }
        assertEquals(paid.cartId, CartManager.getCart().cartId)

        val intent = DetailsBookingCompletedActivity.getCallingIntent(
            RuntimeEnvironment.getApplication(), paid.cartId, paid.cartPin)
        val activity = Robolectric.buildActivity(DetailsBookingCompletedActivity::class.java, intent).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerBookings)
        // The summary reads the bookings asynchronously, so the adapter count is awaited before
        // any row is inspected.
        idleUntil { recycler.adapter?.itemCount == 1 }

        assertEquals(1, recycler.adapter!!.itemCount)
        // Measuring and laying out the recycler binds its view holders; without this,
        // findViewHolderForAdapterPosition returns null. A spec of 0 is MeasureSpec.UNSPECIFIED.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        val row = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Colosseum tour", row.findViewById<TextView>(R.id.tvBookingActivityName).text.toString())
        // "2" matches the passenger count of 2 in the cart request.
        assertEquals("2", row.findViewById<TextView>(R.id.tvTotalPeople).text.toString())

        // The row opens that booking's details, read from the server with the summary's id and pin.
        row.performClick()
        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val details = Robolectric.buildActivity(BookingActivityDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val number = details.findViewById<TextView>(R.id.tvBookingNumber)
        idleUntil { number.text.isNotEmpty() }
        // The booking number wraps the cart id in "A" and "00": a cart id of 42 would show
        // "A4200".
        assertEquals("A${paid.cartId}00", number.text.toString())
    }
}
