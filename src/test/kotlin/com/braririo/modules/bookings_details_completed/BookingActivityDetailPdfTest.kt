/*
 * Drives a paid booking from login, through its details screen and voucher screen, to the PDF
 * download handed to a viewer. Each screen is built with Robolectric from the intent that the
 * previous screen or the navigator recorded on its shadow, so the clicks and builds must run in
 * this order. Asynchronous loads are awaited with waitFor before each assertion. The test ends by
 * checking the viewer intent and then reading the PDF file written to the app's files directory.
 */
package com.braririo.modules.bookings_details_completed

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.CoreActivityTransitions
import com.braririo.core.modules.bookings.bookings_activity_details.presentation.VoucherQrBarcodeActivity
import com.braririo.core.modules.user.data.CoreUserRepository
import com.braririo.modules.bookings_details_completed.presentation.BookingActivityDetailActivity
import com.braririo.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A paid booking's vouchers from its details screen, opened as the bookings list opens it: the
 * vouchers row opens the voucher screen; the PDF voucher the server stand-in makes for the booking
 * is downloaded and handed to a PDF viewer.
 */
@RunWith(RobolectricTestRunner::class)
class BookingActivityDetailPdfTest {

    @Test
    fun vouchersRowOpensTheVoucherAndThePdfIsHandedToTheViewer() {
        // The application context starts the navigator and owns the files directory and the
        // FileProvider URI checked at the end.
        val app = RuntimeEnvironment.getApplication()
        // The login result is observed with an empty observer only so that it is active and its
        // value can be polled until it reaches SUCCESS; navigation starts only after that.
        val login = CoreUserRepository().login("ana@example.com", "secret123")
        login.observeForever { }
        waitFor { login.value?.status == Status.SUCCESS }

        // The navigator starts the details screen through the application, so the intent is taken
        // from the application's shadow rather than from an activity.
        CoreManager.navigator.navigateActivityBookingDetails(app, 501, 7301, CoreActivityTransitions.BROTHER)
        val details = Robolectric.buildActivity(BookingActivityDetailActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        // The booking number is filled in only after the details load, so the test waits for
        // non-empty text before comparing it.
        waitFor { details.findViewById<TextView>(R.id.tvBookingNumber).text.isNotEmpty() }
        assertEquals("A501", details.findViewById<TextView>(R.id.tvBookingNumber).text.toString())

        // The paid booking's vouchers row opens its voucher, with the booking's reference.
        val vouchers = details.findViewById<View>(R.id.containerVouchers)
        // The vouchers row is shown once the booking has loaded; waiting for it keeps the click
        // after that load.
        waitFor { vouchers.visibility == View.VISIBLE }
        vouchers.performClick()
        val voucher = Robolectric.buildActivity(VoucherQrBarcodeActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        waitFor { voucher.findViewById<TextView>(R.id.tvSupplierReference) != null }
        // The reference joins the two ids given to the navigator with a hyphen: 501 and 7301 give
        // "501-7301".
        assertEquals("501-7301", voucher.findViewById<TextView>(R.id.tvSupplierReference).text.toString())

        details.findViewById<View>(R.id.containerDownloadPdf).performClick()
        var viewer: Intent? = null
        // nextStartedActivity removes the intent it returns, so the let stores it in viewer and
        // yields non-null to end the wait; a second read would find nothing.
        waitFor { shadowOf(details).nextStartedActivity?.let { viewer = it } != null }

        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        assertEquals("application/pdf", viewer!!.type)
        val file = File(app.filesDir, "braririo_voucher_501_7301.pdf")
        // The expected URI is built the same way a FileProvider shares the file, from this
        // authority and the file's path under filesDir.
        assertEquals(FileProvider.getUriForFile(app, "com.braririo.malta.provider", file), viewer!!.data)
        // ISO-8859-1 maps every byte to one character, so the binary parts of the PDF read back
        // without decoding errors.
        val pdf = file.readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-") && pdf.trimEnd().endsWith("%%EOF"))
        assertTrue(pdf.contains("(Voucher 501 ") && pdf.contains(" 10:00 x2)"))
    }
}
