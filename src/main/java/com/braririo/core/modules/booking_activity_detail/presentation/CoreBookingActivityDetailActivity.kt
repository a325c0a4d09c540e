/*
 * setup attaches observers to the detail LiveData and to the modify-booking calendar, then puts
 * the extras into request. Its switchMap asks the repository again each time request gets a value.
 * A successful load stores the booking and binds each row. The edit flow asks the view model for a
 * six-month calendar and navigates with it. A result from the modify or cancel screen either
 * reloads the details or closes the activity. Voucher PDFs are downloaded, then opened or shared
 * from filesDir through a FileProvider URI with a read grant.
 */
package com.braririo.core.modules.booking_activity_detail.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProviders
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.presentation.coreNavigator
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.dialogs.DefaultDialog
import com.braririo.core.modules.booking_activity_detail.BookingActivityDetailRepository
import com.braririo.core.modules.booking_activity_detail.data.model.BookingDetailRequestModel
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel
import com.braririo.core.modules.booking_activity_detail.presentation.bridge.ModifyOrCancelBridgeStatus
import com.braririo.core.modules.bookings.modify_booking.domain.GetModifyBookingViewModel
import com.braririo.core.modules.braririo_activity_details.presentation.ModifyOrCancelBookingWebViewActivity
import com.braririo.core.modules.download_pdfs.domain.DownloadFileViewModel
import com.braririo.kosmo.of
import java.io.File

/**
 * The details of one booked activity (extras "bookingId" and "bookingPin", both Long): the
 * booking's data, its cancellation policy and additional information, the supplier's contacts,
 * the vouchers (codes and PDF) and the way to change or cancel it. The app's subclass names the
 * application id the PDF FileProvider authority is built from.
 */
abstract class CoreBookingActivityDetailActivity : DefaultActivity() {

    /**
     * Extra names the starting intent must use; setRequest reads both as Long.
     */
    companion object {
        private const val KEY_BOOKING_ACTIVITY_ID = "bookingId"
        private const val KEY_BOOKING_ACTIVITY_PIN = "bookingPin"
    }

    override val activityLayout: Int = R.layout.activity_booking_activity_details

    abstract fun getApplicationId(): String

    private val request = MutableLiveData<BookingDetailRequestModel>()
    private val repository by lazy { BookingActivityDetailRepository() }
    /**
     * Each new request value swaps in a new repository LiveData, so setting request again reloads
     * the booking; the function only runs while bookingDetail is observed.
     */
    private val bookingDetail: LiveData<CoreResource<CoreBookingActivityDetailModel>> =
        Transformations.switchMap(request) { repository.getBookingActivityDetail(it) }

    /**
     * Set by showBooking; the row and edit handlers that read it are all attached in that same
     * call.
     */
    private lateinit var booking: CoreBookingActivityDetailModel
    /**
     * File name of the latest download, set by downloadPdf before pdfUri reads it.
     */
    private lateinit var pdfFile: String
    private lateinit var modifyBookingViewModel: GetModifyBookingViewModel
    private lateinit var downloadFileViewModel: DownloadFileViewModel

    override fun setup() {
        of<ImageView>(R.id.iconToolbar, this).setOnClickListener { onBackPressed() }
        of<TextView>(R.id.tvToolbarTitle, this).setText(R.string.booking_details)
        downloadFileViewModel = ViewModelProviders.of(this).get(DownloadFileViewModel::class.java)
        initModifyBookingViewModel()
        // SUCCESS without data counts as an unknown error, like any status other than LOADING,
        // SUCCESS and ERROR_NETWORK.
        bookingDetail.observe(this, Observer { response ->
            when (response!!.status) {
                Status.LOADING -> setLoading(true)
                Status.SUCCESS -> {
                    setLoading(false)
                    response.data?.let { showBooking(it) } ?: showUnknownError()
                }
                Status.ERROR_NETWORK -> {
                    setLoading(false)
                    showNetworkError()
                }
                else -> {
                    setLoading(false)
                    showUnknownError()
                }
            }
        })
        setRequest()
    }

    private fun setRequest() {
        // A new request model, even with the same ids, starts a new load; onActivityResult uses
        // this to refresh after a modification.
        request.value = BookingDetailRequestModel(getExtraLong(KEY_BOOKING_ACTIVITY_ID), getExtraLong(KEY_BOOKING_ACTIVITY_PIN))
    }

    private fun showBooking(detail: CoreBookingActivityDetailModel) {
        booking = detail
        CoreManager.imageUtils.with(this).load(detail.headerImageUrl).into(of<ImageView>(R.id.imgActivity, this))
        of<TextView>(R.id.tvTitle, this).text = detail.title
        // The booking number is the id with an A in front, e.g. id 1234 shows as A1234; the
        // voucher screen gets the same text.
        of<TextView>(R.id.tvBookingNumber, this).text = "A${detail.id}"
        of<TextView>(R.id.tvPeople, this).text = detail.peopleAsText
        of<TextView>(R.id.tvDate, this).text = CoreManager.dateUtils.getFullDateFormat(detail.date)
        of<TextView>(R.id.tvTime, this).text = detail.time ?: ""
        of<TextView>(R.id.tvTotalPrice, this).text = PriceUtilsImpl().formatPriceWithCurrencyCode(detail.totalPrice, detail.currency)

        row(R.id.containerCancellationPolicy, !detail.cancelPolicyText.isNullOrEmpty()) {
            coreNavigator.navigateCancellationInformation(this, detail.cancelPolicyText!!)
        }
        row(R.id.containerAdditionalInformation, detail.additionalInformation.isNotEmpty()) {
            coreNavigator.navigateAdditionalInformation(this, detail.additionalInformation)
        }
        // The navigator takes longitude before latitude; the full address is used when present,
        // else the plain address.
        row(R.id.containerMeetingPoint, detail.meetingPoint != null) {
            val meetingPoint = detail.meetingPoint!!
            coreNavigator.navigateToMeetingPoint(this, meetingPoint.longitude, meetingPoint.latitude,
                detail.title, meetingPoint.fullAddress ?: meetingPoint.address)
        }
        row(R.id.containerContactSupplier, true) {
            // Missing phones or emails become empty lists; the dialog's callback adds the supplier
            // to the device contacts.
            ContactSupplierDialog(this, detail.providerName, detail.providerPhones ?: emptyList(),
                detail.providerEmails ?: emptyList(), { addSupplierToContacts() }).show()
        }
        row(R.id.containerVouchers, !detail.voucherData.isNullOrEmpty()) {
            // The price passed on is the formatted text of tvTotalPrice; a missing original title
            // or provider code goes as an empty string.
            coreNavigator.navigateToVoucherQrBarcode(this, "A${detail.id}", detail.headerImageUrl,
                detail.voucherData!!, detail.title, detail.originalTitle ?: "", detail.providerCode ?: "",
                of<TextView>(R.id.tvTotalPrice, this).text.toString(), detail.email, "${detail.phonePrefix} ${detail.phone}",
                "${detail.name} ${detail.surname}")
        }
        // Both PDF rows download the voucher first, then open or share the same file.
        row(R.id.containerDownloadPdf, true) { downloadPdf { openPdf() } }
        row(R.id.containerSendPdf, true) { downloadPdf { sharePdf() } }
        of<ImageView>(R.id.imgEdit, this).setOnClickListener { modifyOrCancel() }
    }

    /**
     * A hidden row keeps its click handler, but a GONE view can't be tapped, so the !! inside the
     * handlers only runs when the data is there.
     */
    private fun row(id: Int, shown: Boolean, onClick: () -> Unit) {
        val view = findViewById<View>(id)
        view.visibility = if (shown) View.VISIBLE else View.GONE
        view.setOnClickListener { onClick() }
    }

    //region Modify or cancel
    private fun initModifyBookingViewModel() {
        modifyBookingViewModel = ViewModelProviders.of(this).get(GetModifyBookingViewModel::class.java)
        modifyBookingViewModel.getCalendar().observe(this, Observer { response ->
            when (response!!.status) {
                Status.LOADING -> setLoading(true)
                Status.SUCCESS -> {
                    setLoading(false)
                    response.data?.let { coreNavigator.navigateModifyOrCancelBooking(this, booking, it) }
                }
                Status.ERROR_NETWORK -> {
                    setLoading(false)
                    showNetworkError()
                }
                else -> {
                    setLoading(false)
                    showUnknownError()
                }
            }
        })
    }

    /** A booking the server marks as not modifiable can only be cancelled; any other offers the new dates first. */
    private fun modifyOrCancel() {
        if (!booking.notModifiableText.isNullOrEmpty()) {
            coreNavigator.navigateNotModifyBooking(this, booking)
        } else {
            // The range runs from the booking date to the same day six months on; the calendar
            // observer then opens the modify screen with the result.
            modifyBookingViewModel.setData(booking.date, booking.date.plusMonths(6), booking.id)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only codes 40, 50 and 60 with RESULT_OK are handled; null data or a missing extra reads
        // as NONE and matches no branch.
        if ((requestCode == 40 || requestCode == 50 || requestCode == 60) && resultCode == Activity.RESULT_OK) {
            when (data?.getIntExtra(ModifyOrCancelBookingWebViewActivity.KEY_MODIFY_OR_CANCEL, ModifyOrCancelBridgeStatus.NONE.value)) {
                // A cancel closes this screen once its dialog's callback runs; a modification
                // reloads the details through setRequest.
                ModifyOrCancelBridgeStatus.CANCEL.value ->
                    CancelledBookingDialog(this, booking.id) { finish() }.show()
                ModifyOrCancelBridgeStatus.MODIFY.value -> setRequest()
            }
        }
    }
    //endregion

    //region Vouchers PDF and contacts
    private fun downloadPdf(then: () -> Unit) {
        setLoading(true)
        // Built from id and pin, e.g. id 12 and pin 345 give braririo_voucher_12_345.pdf.
        pdfFile = "braririo_voucher_${booking.id}_${booking.mPin}.pdf"
        // The URL pattern is filled in order with the current language, the id and the pin.
        val url = String.format(CoreManager.urlUtils.urlDownloadActivityVoucherPdf, CoreManager.languageUtils.currentLanguage, booking.id, booking.mPin)
        downloadFileViewModel.downloadFile(url, pdfFile).observe(this, Observer { success ->
            setLoading(false)
            // Only an explicit true counts as success; null or false shows an error and skips the
            // open or share.
            if (success == true) then() else showUnknownError()
        })
    }

    /**
     * The authority is the app id plus .provider; FileProvider throws if that provider doesn't
     * cover the file under filesDir.
     */
    private fun pdfUri() = FileProvider.getUriForFile(this, "${getApplicationId()}.provider", File(filesDir, pdfFile))

    private fun openPdf() = startPdfIntent(Intent(Intent.ACTION_VIEW).setDataAndType(pdfUri(), "application/pdf"))

    private fun sharePdf() = startPdfIntent(Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, pdfUri()))

    private fun startPdfIntent(intent: Intent) {
        // Replaces any flags with the read grant so the receiving app can open the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            DefaultDialog(this, getString(R.string.no_compatible_application_found),
                getString(R.string.do_you_want_to_download_from_google_play_store),
                { coreNavigator.navigateSearchQueryMarket(this, getString(R.string.search_query_pdf)) }).show()
        }
    }

    /**
     * The contacts editor gets the supplier's name plus only the first phone and first e-mail,
     * each left out when its list is null or empty.
     */
    private fun addSupplierToContacts() {
        val intent = Intent(Intent.ACTION_INSERT).setType(ContactsContract.RawContacts.CONTENT_TYPE)
            .putExtra(ContactsContract.Intents.Insert.NAME, booking.providerName)
        booking.providerPhones?.firstOrNull()?.let { intent.putExtra(ContactsContract.Intents.Insert.PHONE, it) }
        booking.providerEmails?.firstOrNull()?.let { intent.putExtra(ContactsContract.Intents.Insert.EMAIL, it) }
        startActivity(intent)
    }
    //endregion
}
