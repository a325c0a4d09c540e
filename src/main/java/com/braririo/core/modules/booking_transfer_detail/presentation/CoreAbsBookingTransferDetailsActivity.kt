/*
 * Shows the details of one transfer booking, identified by an id, a pin and a random pin read from
 * the intent extras. setup reads those extras, subscribes to the booking LiveData of
 * BookingTransferDetailViewModel and then sends the request. The LOADING, SUCCESS and
 * network-error states drive the loading indicator. A successful non-null result is stored in
 * bookingTransferDetail and passed to the setters that fill each section of the layout, and the
 * container is shown last. The click handlers are wired only during that fill, and they all read
 * the stored booking. The PDF actions download a voucher through a second view model, then open or
 * share it through a FileProvider URI. Subclasses supply the auth view model, the download
 * directory and the application id used for the provider authority.
 */
package com.braririo.core.modules.booking_transfer_detail.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.presentation.coreNavigator
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.commons.currency.CoreCurrenciesCodes
import com.braririo.core.app.commons.price.PriceUtilsImpl
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.dialogs.DefaultDialog
import com.braririo.core.app.presentation.dialogs.HelpDialogFragment
import com.braririo.core.modules.booking_activity_detail.presentation.CancelledBookingDialog
import com.braririo.core.modules.booking_activity_detail.presentation.ContactSupplierDialog
import com.braririo.core.modules.booking_activity_detail.presentation.bridge.ModifyOrCancelBridgeStatus
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailModel
import com.braririo.core.modules.booking_transfer_detail.domain.BookingTransferDetailViewModel
import com.braririo.core.modules.download_pdfs.domain.DownloadFileViewModel
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.core.modules.user.domain.CoreAbsAuthViewModel
import com.braririo.kosmo.of
import com.braririo.kosmo.string
import com.google.android.material.appbar.AppBarLayout
import java.io.File
import java.text.DateFormatSymbols
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.joda.time.LocalTime

abstract class CoreAbsBookingTransferDetailsActivity : DefaultActivity() {


    companion object {
        /**
         * Intent extra names read by obtainExtras. A caller must put Long values under these three
         * keys to open a given booking.
         */
        private const val KEY_BOOKING_TRANSFER_ID: String = "bookingId"
        private const val KEY_BOOKING_TRANSFER_PIN: String = "bookingPin"
        private const val KEY_BOOKING_TRANSFER_RANDOM_PIN: String = "bookingRandomPin"

    }

    /**
     * The lookup is lazy, so it runs on first use in initBackToolbar, after the layout has been
     * inflated, and not when the activity is constructed.
     */
    private val imgBack by lazy { R.id.iconToolbar.of<ImageView>(this) }
    /**
     * Returned to DefaultActivity through activityLayout as the screen's layout.
     */
    private val activityLayoutRes = R.layout.activity_transfer_booking_details
    override val activityLayout: Int
        get() = activityLayoutRes

    /**
     * These hold 0 until obtainExtras runs. All three are sent with the request, and activityId
     * and randomPin also fill the PDF download URL.
     */
    private var activityId: Long = 0
    private var pin: Long = 0
    private var randomPin: Long = 0

    /**
     * Set by buildPathPdfFile before each download and read again by openFile or shareFile when
     * that download completes.
     */
    private lateinit var pdfFile: String
    /**
     * Assigned only in setupBookingTransferDetail. Every setter and click handler below reads it,
     * so none of them may run before a successful load has stored it.
     */
    private lateinit var bookingTransferDetail: BookingTransferDetailModel

    /**
     * Kept in a field so that clickCancelledBookingAccept can hide the same dialog instance that
     * showCanceledBookingDialog showed.
     */
    private var cancelledBookingDialog: CancelledBookingDialog? = null
    private lateinit var bookingTransferDetailViewModel: BookingTransferDetailViewModel
    /**
     * Created in initDownloadPdfViewModel during the first successful fill, before the PDF click
     * handlers are wired.
     */
    private lateinit var downloadFileViewModel: DownloadFileViewModel

    /**
     * openHelpDialog reads the current user from this view model.
     */
    abstract val authViewModel: CoreAbsAuthViewModel

    /**
     * The directory where the downloaded PDF is looked up; openFile and shareFile join it with
     * pdfFile.
     */
    abstract val absolutePath: String
    /**
     * Used as the prefix of the FileProvider authority "<applicationId>.provider", which has to
     * match a provider the app declares.
     */
    abstract val applicationId: String

    /**
     * Order matters here: the extras must be read and the view model created and observed before
     * setRequest sends the request through it.
     */
    override fun setup() {
        obtainExtras()
        initBookingTransferDetailViewModel()
        setRequest()
    }

    /**
     * Also called by refreshBooking. The observer registered in initBookingTransferDetailViewModel
     * receives the new result and fills the screen again.
     */
    private fun setRequest() {
        bookingTransferDetailViewModel.setRequest(activityId, pin, randomPin)
    }

    private fun obtainExtras() {
        activityId = getExtraLong(KEY_BOOKING_TRANSFER_ID)
        pin = getExtraLong(KEY_BOOKING_TRANSFER_PIN)
        randomPin = getExtraLong(KEY_BOOKING_TRANSFER_RANDOM_PIN)
    }

    private fun initBookingTransferDetailViewModel() {
        bookingTransferDetailViewModel = ViewModelProviders.of(this).get(BookingTransferDetailViewModel::class.java)
        // The value is force-unwrapped, so this LiveData must never emit null. Any status other
        // than the three handled cases only hides the loading indicator and shows no message.
        bookingTransferDetailViewModel.bookingActivityDetail.observe(this, Observer { response ->
            when (response!!.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> getBookingDetailsSuccess(response)
                Status.ERROR_NETWORK -> {
                    hideLoading()
                    showNetworkError()
                }
                else -> hideLoading()
            }
        })
    }

    private fun showLoading() {
        setLoading(true)
    }

    private fun hideLoading() {
        setLoading(false)
    }

    /**
     * When the resource is SUCCESS but carries no data, an unknown error is shown instead of the
     * details. The loading indicator is hidden either way.
     */
    private fun getBookingDetailsSuccess(response: CoreResource<BookingTransferDetailModel>) {
        response.data?.let {
            setupBookingTransferDetail(it)
        } ?: showUnknownError()
        hideLoading()
    }

    /**
     * The model is stored first because every setter below reads bookingTransferDetail. The
     * container is revealed only after all sections are filled, so a partly filled screen is never
     * visible.
     */
    private fun setupBookingTransferDetail(bookingDetail: BookingTransferDetailModel) {
        bookingTransferDetail = bookingDetail
        initDownloadPdfViewModel()
        setImg()
        setTransferDestination()
        setBookingNumber()
        setPeople()
        setBags()
        setDate()
        setTime()
        setPrice()
        initBackToolbar()
        initEditBooking()
        // Information
        initAdditionalInformation()
        initAddToMyCalendar()
        // Information contact
        initContactSupplier()
        initNeedHelp()
        // Download and send
        initDownloadAndSendPdf()
        hideLoading()
        showContainer()
    }

    private fun showContainer() {
        findViewById<CoordinatorLayout>(R.id.containerBookingActivityDetail).visibility = View.VISIBLE
    }


    private fun setQr() {
    }


    /**
     * Both buttons run the same download; they differ only in what happens to the file afterwards:
     * it is opened or shared.
     */
    private fun initDownloadAndSendPdf() {
        findViewById<LinearLayout>(R.id.containerDownloadPdf).onClick { downloadPdf() }
        findViewById<LinearLayout>(R.id.containerSendPdf).onClick { sendPdf() }
    }

    /**
     * The loading indicator stays on until openFile hides it, after the LiveData returned by
     * downloadFile reports a Boolean outcome.
     */
    private fun downloadPdf() {
        showLoading()

        buildPathPdfFile()
        val urlPdf = buildUrlDownloadPdf()
        downloadFileViewModel.downloadFile(urlPdf, pdfFile).observe(this, Observer {
            openFile(it)
        })
    }

    /**
     * Same download as downloadPdf, but the completed file goes to shareFile instead of being
     * opened.
     */
    private fun sendPdf() {
        showLoading()

        buildPathPdfFile()
        val urlPdf = buildUrlDownloadPdf()
        downloadFileViewModel.downloadFile(urlPdf, pdfFile).observe(this, Observer {
            shareFile(it)
        })
    }

    private fun buildPathPdfFile() {
        // The name comes from the loaded booking's id and pin; for example, id 123 and pin 456
        // give a name ending in "_123_456.pdf".
        pdfFile = "braririo_voucher_${bookingTransferDetail.id}_${bookingTransferDetail.pin}.pdf"
    }

    /**
     * The template from CoreManager.urlUtils is filled positionally with the current language,
     * then activityId and randomPin. The template's placeholders must take these values in that
     * order. The values come from the intent extras, not from the loaded model.
     */
    private fun buildUrlDownloadPdf(): String {
        val urlDownloadPdf = CoreManager.urlUtils.urlDownloadTransferVoucherPdf.toString()
        return String.format(urlDownloadPdf, coreLanguageUtils.currentLanguage, activityId, randomPin)
    }

    /**
     * A true result builds a content URI for absolutePath/pdfFile and offers it through
     * ACTION_SEND as a PDF stream. A false or null result shows an unknown error. If no app can
     * receive the share, a dialog offers to search the app market for a PDF app. The loading
     * indicator is hidden on every path.
     */
    private fun shareFile(success: Boolean?) {
        if (success == true) {
            val file = File(absolutePath + File.separator + pdfFile)
            val contentUri = FileProvider.getUriForFile(this, "$applicationId.provider", file)
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/pdf"
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            shareIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
                DefaultDialog(
                        this,
                        R.string.no_compatible_application_found.string(),
                        R.string.do_you_want_to_download_from_google_play_store.string(),
                        { CoreManager.navigator.navigateSearchQueryMarket(this, R.string.search_query_pdf.string()) }).show()
            }
        } else {
            showUnknownError()
        }
        hideLoading()
    }

    /**
     * Works like shareFile, but uses ACTION_VIEW with the content URI as data, so a PDF viewer
     * opens the file directly.
     */
    private fun openFile(success: Boolean?) {
        if (success == true) {
            val file = File(absolutePath + File.separator + pdfFile)
            val contentUri = FileProvider.getUriForFile(this, "$applicationId.provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(contentUri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                DefaultDialog(
                        this,
                        R.string.no_compatible_application_found.string(),
                        R.string.do_you_want_to_download_from_google_play_store.string(),
                        { CoreManager.navigator.navigateSearchQueryMarket(this, R.string.search_query_pdf.string()) }).show()
            }
        } else {
            showUnknownError()
        }
        hideLoading()
    }

    private fun initDownloadPdfViewModel() {
        downloadFileViewModel = ViewModelProviders.of(this).get(DownloadFileViewModel::class.java)
    }

    /**
     * verticalOffset runs from 0 when the bar is expanded down to minus totalScrollRange when it
     * is collapsed. The range is cached on the first callback.
     */
    private fun initBackToolbar() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)

        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            var isShow = true

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // With a cached range of 300 and an offset of -300 the sum is 0, so the bar is
                // fully collapsed and the title is shown. The isShow flag makes any other offset
                // hide the title only once until it has been shown again.
                if (scrollRange + verticalOffset == 0) {
                    showToolbarTitle()
                    isShow = true
                } else if (isShow) {
                    hideToolbarTitle()
                    isShow = false
                }
            }
        })

        imgBack.onClick { onBackPressed() }
    }

    /**
     * Fades the title in over 300 ms only when it is not already visible. Repeated collapsed
     * callbacks therefore do not restart the animation.
     */
    private fun showToolbarTitle() {
        if (findViewById<TextView>(R.id.tvToolbarTitle).visibility != View.VISIBLE) {
            val anim = AlphaAnimation(0f, 1f)
            anim.duration = 300
            findViewById<TextView>(R.id.tvToolbarTitle).startAnimation(anim)
            findViewById<TextView>(R.id.tvToolbarTitle).visibility = View.VISIBLE
        }
    }

    /**
     * The mirror of showToolbarTitle. It uses INVISIBLE rather than GONE, so the title keeps its
     * space in the toolbar.
     */
    private fun hideToolbarTitle() {
        if (findViewById<TextView>(R.id.tvToolbarTitle).visibility != View.INVISIBLE) {
            val anim = AlphaAnimation(1f, 0f)
            anim.duration = 300
            findViewById<TextView>(R.id.tvToolbarTitle).startAnimation(anim)
            findViewById<TextView>(R.id.tvToolbarTitle).visibility = View.INVISIBLE
        }
    }

    private fun setImg() {
        // A null vehicle image URL is passed to the image loader as an empty string.
        CoreManager.imageUtils.with(baseContext).load(bookingTransferDetail.fullVehicle.imageUrl ?: "").into(findViewById(R.id.imgTransfer))
    }

    private fun setTransferDestination() {
        findViewById<TextView>(R.id.tvArrivalTransfer).text = bookingTransferDetail.from
        findViewById<TextView>(R.id.tvDepartureTransfer).text = bookingTransferDetail.to
    }

    private fun setBookingNumber() {
        // The booking number is shown with a "T" prefix; for example, id 123 is shown as "T123".
        findViewById<TextView>(R.id.tvBookingNumber).text = "T${bookingTransferDetail.id}"
    }

    private fun setPeople() {
        val totalPeople = bookingTransferDetail.people
        findViewById<TextView>(R.id.tvPeople).text = totalPeople.toString()
        // The count selects the plural form and is also passed as the format argument, so it
        // appears in the label text.
        findViewById<TextView>(R.id.tvPeopleLabel).text = resources.getQuantityString(R.plurals.people_lower, totalPeople, totalPeople)
    }

    private fun setDate() {
        findViewById<TextView>(R.id.tvDayDate).text = bookingTransferDetail.date.dayOfMonth.toString()
        // The model's month counts from 1, while DateFormatSymbols.months counts from 0. March
        // gives 3 - 1 = 2, which maps to the default locale's name for March, followed by the
        // year.
        findViewById<TextView>(R.id.tvMonthYearDate).text = "${getMonthForInt(bookingTransferDetail.date.monthOfYear - 1)} ${bookingTransferDetail.date.year}"
    }

    /**
     * Any index outside 0..11 gives an empty string. This range check also skips the extra
     * trailing entry that DateFormatSymbols.months holds.
     */
    private fun getMonthForInt(num: Int): String {
        var month = ""
        val dfs = DateFormatSymbols()
        val months = dfs.months
        if (num >= 0 && num <= 11) {
            month = months[num]
        }
        return month
    }

    private fun setBags() {
        // On a shared transfer both counts equal the number of people: 3 people show 3 large
        // suitcases and 3 hand bags. On a private vehicle the vehicle's capacities are used
        // instead.
        val luggages = if (bookingTransferDetail.fullVehicle.isShareTransfer) bookingTransferDetail.people else bookingTransferDetail.fullVehicle.bagsCapacity
        val bags = if (bookingTransferDetail.fullVehicle.isShareTransfer) bookingTransferDetail.people else bookingTransferDetail.fullVehicle.handbagsCapacity

        // A count of 0 or less hides the whole row instead of showing "0".
        if (luggages > 0) {
            findViewById<LinearLayout>(R.id.containerLargeSuitcases).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvLargeSuitcases).text = luggages.toString()
        } else {
            findViewById<LinearLayout>(R.id.containerLargeSuitcases).visibility = View.GONE
        }

        if (bags > 0) {
            findViewById<LinearLayout>(R.id.containerHandLuggage).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvHandLuggage).text = bags.toString()
        } else {
            findViewById<LinearLayout>(R.id.containerHandLuggage).visibility = View.GONE
        }
    }

    private fun setTime() {
        // Keeps only hours and minutes, so "09:30:00" becomes "09:30". The time must contain at
        // least one colon, or reading index 1 throws.
        findViewById<TextView>(R.id.tvTime).text = "${bookingTransferDetail.time.split(":")[0]}:${bookingTransferDetail.time.split(":")[1]}"
    }

    /**
     * The total is always shown. The deposit and destination rows appear only when the total
     * exceeds the deposit. For example, a total of 100 and a deposit of 20 leave 80, so the
     * deposit and 80 to pay at the destination are both shown. When the deposit covers the total,
     * all three payment rows are hidden.
     */
    private fun setPrice() {
        findViewById<TextView>(R.id.tvTotalPrice).text = PriceUtilsImpl().formatPriceWithCurrencyCode(bookingTransferDetail.totalPrice, bookingTransferDetail.currency)
        val toBePaid = bookingTransferDetail.totalPrice - bookingTransferDetail.deposit
        if (toBePaid > 0) {
            findViewById<RelativeLayout>(R.id.containerTotalAnticipated).visibility = View.VISIBLE
            val priceDeposit = PriceUtilsImpl().formatPriceWithCurrencyCode(bookingTransferDetail.deposit, bookingTransferDetail.currency)
            val spannableStringDeposit = SpannableString(priceDeposit)

            // indexOf gives -1 when the currency code is absent and 0 when the formatted price
            // starts with it. Both cases skip the span below.
            val startIndex1 = priceDeposit.indexOf(bookingTransferDetail.currency)
            val endIndex1 = startIndex1 + bookingTransferDetail.currency.length

            // The currency code is shrunk to 75% only when it follows the amount and is neither
            // EUR nor GBP. In "20.00 USD" it starts at index 6, so the span covers "USD".
            if (startIndex1 >= 1 && endIndex1 > startIndex1 && !bookingTransferDetail.currency.equals(CoreCurrenciesCodes.EUR_CODE.value, true) && !bookingTransferDetail.currency.equals(CoreCurrenciesCodes.GBP_CODE.value, true)) {
                spannableStringDeposit.setSpan(RelativeSizeSpan(0.75f), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            findViewById<TextView>(R.id.tvTotalAnticipated).text = spannableStringDeposit

            findViewById<RelativeLayout>(R.id.containerAmountToPayAtDestination).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvInfoPayAtDestination).visibility = View.VISIBLE
            val priceToBePaid = PriceUtilsImpl().formatPriceWithCurrencyCode(toBePaid, bookingTransferDetail.currency)
            val spannableStringToBePaid = SpannableString(priceToBePaid)

            // Same index rule and span as for the deposit, applied to the amount due at the
            // destination.
            val startIndex2 = priceToBePaid.indexOf(bookingTransferDetail.currency)
            val endIndex2 = startIndex2 + bookingTransferDetail.currency.length

            if (startIndex2 >= 1 && endIndex2 > startIndex2 && !bookingTransferDetail.currency.equals(CoreCurrenciesCodes.EUR_CODE.value, true) && !bookingTransferDetail.currency.equals(CoreCurrenciesCodes.GBP_CODE.value, true)) {
                spannableStringToBePaid.setSpan(RelativeSizeSpan(0.75f), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            findViewById<TextView>(R.id.tvAmountToPayAtDestination).text = spannableStringToBePaid
        } else {
            findViewById<RelativeLayout>(R.id.containerTotalAnticipated).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.containerAmountToPayAtDestination).visibility = View.GONE
            findViewById<TextView>(R.id.tvInfoPayAtDestination).visibility = View.GONE
        }
    }

    private fun initEditBooking() {
        // Opens the web page for managing this booking. onActivityResult handles a modify or
        // cancel outcome for request code 40.
        findViewById<ImageView>(R.id.imgEdit).onClick { view ->
            coreNavigator.navigateModifyOrCancelBookingWeb(this@CoreAbsBookingTransferDetailsActivity, getString(R.string.title_manage_booking), getManageBookingUrl())
        }
    }

    private fun getManageBookingUrl(): String {
        // The url_manage_booking format string is filled with the transfers path without its
        // leading slash, then the booking id and the random pin.
        return getString(R.string.url_manage_booking, coreUrlUtils.removeStartSlash(getString(R.string.url_partial_transfers_with_start_slash)), bookingTransferDetail.id, bookingTransferDetail.randomPin)
    }

    private fun getShareBookingUrl(): String {
        // This URL becomes the description of the calendar event, so the event links back to the
        // booking details.
        return getString(R.string.url_booking_details, bookingTransferDetail.id.toString(), bookingTransferDetail.randomPin.toString())
    }

    private fun initAdditionalInformation() {
        // The row is shown only for non-empty information. That check, made when the handler is
        // wired, backs the !! inside the click handler.
        if (!bookingTransferDetail.additionalInformation.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.containerAdditionalInformation).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.containerAdditionalInformation).onClick { coreNavigator.navigateAdditionalInformation(this@CoreAbsBookingTransferDetailsActivity, bookingTransferDetail.additionalInformation!!) }
        } else {
            findViewById<LinearLayout>(R.id.containerAdditionalInformation).visibility = View.GONE
        }
    }

    private fun initAddToMyCalendar() {
        findViewById<RelativeLayout>(R.id.containerAddToMyCalendar).onClick {
            addEventToCalendar()
        }
    }

    /**
     * Prefills a private calendar event titled "from - to", with the origin as its location.
     */
    private fun addEventToCalendar() {

        val intent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, "${bookingTransferDetail.from} - ${bookingTransferDetail.to}")
                .putExtra(CalendarContract.Events.DESCRIPTION, getShareBookingUrl())
                .putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, bookingTransferDetail.from)

        val date = bookingTransferDetail.date
        val time = bookingTransferDetail.time
        // Without a time the event is all-day at the start of the booking date. Otherwise the time
        // must parse with LocalTime.parse and is combined with the date. In both branches begin
        // and end get the same instant.
        if (time.isEmpty()) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.toDate().time)
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, date.toDate().time)

        } else {
            val startTime = LocalTime.parse(time)
            val dateTimeStart = date.toDateTime(startTime)
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateTimeStart.millis)
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, date.toDateTime(startTime).millis)
        }
        startActivity(intent)
    }

    private fun initContactSupplier() {
        findViewById<RelativeLayout>(R.id.containerContactSupplier).onClick { showContactDialog() }
    }

    private fun showContactDialog() {
        // Null phone or e-mail lists become empty lists for the dialog. Its callback offers to
        // save the provider as a contact.
        ContactSupplierDialog(this,
                bookingTransferDetail.providerName,
                bookingTransferDetail.providerPhones ?: emptyList(),
                bookingTransferDetail.providerEmails ?: emptyList(),
                { clickAddToContacts() }).show()
    }

    /**
     * Opens the system form for inserting a raw contact, prefilled with the provider's name. The
     * extra "finishActivityOnSaveCompleted" asks the form to close once it has been saved.
     */
    private fun clickAddToContacts() {
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE

        intent.putExtra("finishActivityOnSaveCompleted", true)
        intent.putExtra(ContactsContract.Intents.Insert.NAME, bookingTransferDetail.providerName)

        if (bookingTransferDetail.providerPhones?.isNotEmpty() == true) {
            val phones = bookingTransferDetail.providerPhones!!
            // The contact form only holds up to three phone numbers
            var size = phones.size
            // With 5 phones the size is capped at 3, so only the first three fill the primary,
            // secondary and tertiary slots. A null or empty list adds no phone extras.
            if (size > 3) {
                size = 3
            }
            for (i in 1..size) {
                if (i == 1) {
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, bookingTransferDetail.providerPhones!![0])
                }
                if (i == 2) {
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, bookingTransferDetail.providerPhones!![1])
                }
                if (i == 3) {
                    intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, bookingTransferDetail.providerPhones!![2])
                }
            }
        }

        if (bookingTransferDetail.providerEmails?.isNotEmpty() == true) {
            val emails = bookingTransferDetail.providerEmails!!
            // The contact form only holds up to three e-mail addresses
            var size = emails.size
            // Same cap as for phones: at most the first three addresses fill the primary,
            // secondary and tertiary e-mail slots.
            if (size > 3) {
                size = 3
            }
            for (i in 1..size) {
                if (i == 1) {
                    intent.putExtra(ContactsContract.Intents.Insert.EMAIL, bookingTransferDetail.providerEmails!![0])
                }
                if (i == 2) {
                    intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL, bookingTransferDetail.providerEmails!![1])
                }
                if (i == 3) {
                    intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL, bookingTransferDetail.providerEmails!![2])
                }
            }
        }

        startActivity(intent)
    }

    private fun initNeedHelp() {
        findViewById<RelativeLayout>(R.id.containerNeedHelp).onClick { openHelpDialog() }
    }

    private fun openHelpDialog() {
        // The user LiveData must already hold a value, because it is force-unwrapped. Its data may
        // still be null after the cast, and that null is passed on to the help dialog.
        HelpDialogFragment.newInstance(this, authViewModel.user.value!!.data as CoreUserModel?).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 40 with RESULT_OK is handled. The result intent must carry extras,
        // since a null containsKey result is force-unwrapped. MODIFY reloads the booking, CANCEL
        // shows the cancelled dialog, and any other value is ignored.
        if (requestCode == 40 && resultCode == Activity.RESULT_OK) {
            if (data?.extras?.containsKey("KEY_MODIFY_OR_CANCEL")!!) {
                val result = data.extras?.get("KEY_MODIFY_OR_CANCEL")
                if (result == ModifyOrCancelBridgeStatus.MODIFY.value) {
                    refreshBooking()
                } else if (result == ModifyOrCancelBridgeStatus.CANCEL.value) {
                    showCanceledBookingDialog()
                }
            }
        }
    }

    /**
     * Sends the same request again, so the observer refills every section with the modified
     * booking.
     */
    private fun refreshBooking() {
        setRequest()
    }

    /**
     * Receives the booking id and a callback that runs when the user accepts.
     */
    private fun showCanceledBookingDialog() {
        cancelledBookingDialog = CancelledBookingDialog(this,
                bookingTransferDetail.id,
                { clickCancelledBookingAccept() })
        cancelledBookingDialog?.show()
    }

    /**
     * Hides the dialog, then closes this screen, since the booking it shows has been cancelled.
     */
    private fun clickCancelledBookingAccept() {
        cancelledBookingDialog?.hide()
        finish()
    }


}
