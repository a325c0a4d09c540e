/*
 * Checks BookingTransferDetailRepository's database-then-network flow. The first emission is
 * LOADING, a SUCCESS carries the server's data, and the same row can then be read from Room
 * through the DAO. With the server stopped, a new call ends in ERROR_NETWORK that still carries
 * the row saved by the earlier fetch. collect keeps every emission so the order of statuses can be
 * asserted, while saved reads the row without going through the repository.
 */
package com.braririo.core.app.data.bound_resources

import android.os.Looper
import androidx.lifecycle.LiveData
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.modules.booking_activity_detail.data.model.BookingDetailRequestModel
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailModel
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailRepository
import com.braririo.stubs.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A booking's transfer details: the database first, then the server stand-in on this machine,
 * whose answer is shown and saved. CoreManager is filled by the app's Application.
 */
@RunWith(RobolectricTestRunner::class)
class DbApiBoundResourceTest {

    /**
     * One request for both tests: 601 and 8801 are also the keys that saved() passes to the DAO,
     * and the pin is set after construction.
     */
    private val request = BookingDetailRequestModel(601, 8801).apply { transferRandomPin = 8801 }

    /** Every value the resource emits until [done] holds for the last one (or 10 s pass). */
    private fun <T> LiveData<CoreResource<T>>.collect(done: (CoreResource<T>) -> Boolean): List<CoreResource<T>> {
        val values = mutableListOf<CoreResource<T>>()
        // This observer is never removed, so it keeps receiving for the rest of the test.
        observeForever { values += it }
        val end = System.currentTimeMillis() + 10_000
        while ((values.isEmpty() || !done(values.last())) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return values
    }

    /** The row the resource saved, read straight from the database. */
    private fun saved(): BookingTransferDetailModel? {
        var row: BookingTransferDetailModel? = null
        coreDatabase.bookingTransferDetailDao.getBookingTransferDetail(601, 8801).observeForever { row = it }
        val end = System.currentTimeMillis() + 10_000
        // A null row means nothing has been saved yet. After 10 s, null is returned and the
        // caller's !! fails.
        while (row == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return row
    }

    @Test
    fun fetchesFromTheServerShowsAndSaves() {
        val values = BookingTransferDetailRepository().getBookingTransferDetail(request)
            .collect { it.status == Status.SUCCESS }

        assertEquals(Status.LOADING, values.first().status)
        assertEquals(Status.SUCCESS, values.last().status)
        val shown = values.last().data!!
        val row = saved()!!
        assertEquals("Malta Airport - Valletta", shown.textRoute)
        // The three fields are compared as lists, so a failure shows all of them at once.
        assertEquals(listOf(shown.id, shown.textRoute, shown.totalPrice), listOf(row.id, row.textRoute, row.totalPrice))
    }

    @Test
    fun serverUnreachableGivesNetworkErrorWithTheCachedData() {
        // Fills the database first; saved() waits for the row so that stopping the server can't
        // race the write.
        BookingTransferDetailRepository().getBookingTransferDetail(request).collect { it.status == Status.SUCCESS }
        saved()
        ApiServer.shared().stop()
        try {
            val values = BookingTransferDetailRepository().getBookingTransferDetail(request)
                .collect { it.status == Status.ERROR_NETWORK }

            assertEquals(Status.ERROR_NETWORK, values.last().status)
            // The network error still carries the route from the row saved by the first fetch.
            assertEquals("Malta Airport - Valletta", values.last().data!!.textRoute)
        } finally {
            ApiServer.shared().restart()
        }
    }
}
