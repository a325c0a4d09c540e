/*
 * Shows one page of a booking's vouchers. The page fills its views from a Bundle of arguments
 * written by newInstance, and setupLayout runs each step in a fixed order. obtainArgs has to run
 * first, because every later step reads the lateinit fields it assigns. The page shows the
 * activity image, titles, booking number, a QR code or barcode, the supplier reference, a page
 * counter and an optional list of other references. Tapping the QR code, the barcode or a
 * reference that has an image passes a GalleryImageModel to CoreManager.navigator to show it full
 * size.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.booking_activity_detail.data.model.VoucherDataModel
import com.braririo.core.modules.booking_activity_detail.data.model.VoucherOtherReferencesModel
import com.github.abdularis.piv.VerticalScrollParallaxImageView
import org.jetbrains.anko.find
import org.jetbrains.anko.sdk27.coroutines.onClick

class VoucherQrBarcodePageFragment : CoreBaseFragment() {

    private lateinit var voucher: VoucherDataModel
    /**
     * Shown exactly as passed in; the counter only appears when totalPages is above 1.
     */
    private var currentPage = 0
    private var totalPages = 0

    private lateinit var providerCode: String
    private lateinit var bookingNumber: String
    private lateinit var imgUrl: String
    private lateinit var title: String
    private lateinit var originalTitle: String
    private lateinit var email: String
    private lateinit var phone: String
    private lateinit var totalPriceText: String
    private lateinit var paxName: String

    /**
     * Created only when the voucher has other references, so it must not be touched on pages
     * without them.
     */
    private lateinit var othersReferencesAdapter: OthersReferencesAdapter


    override fun onCreateFragment() {
        withViews(R.layout.fragment_voucher_qr_barcode)
    }

    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        // Must come first: every following step reads fields that are lateinit until this call
        // assigns them.
        obtainArgs()
        loadImageActivity()
        setTitle()
        setOriginalTitle()
        setBookingNumber()
        setupQrOrBarcode()
        setSupplierReference()
        setVoucherCount()
        // Each view is looked up through requireView, so this sequence only works after the
        // fragment's view exists.
        setupOthersReferences()
    }

    override fun onBackPressed() = Unit

    override fun onBecomesVisible() = Unit

    /**
     * Every string key must be present, or the !! throws. The voucher cast throws too if
     * KEY_VOUCHERS is missing or holds another type. The fragment therefore has to be built
     * through newInstance.
     */
    private fun obtainArgs() {
        bookingNumber = getArgumentString(KEY_BOOKING_NUMBER)!!
        imgUrl = getArgumentString(KEY_IMG_URL)!!
        voucher = arguments?.getSerializable(KEY_VOUCHERS) as VoucherDataModel
        title = getArgumentString(KEY_TITLE)!!
        originalTitle = getArgumentString(KEY_ORIGINAL_TITLE)!!
        providerCode = getArgumentString(KEY_PROVIDER_CODE)!!
        currentPage = getArgumentInt(KEY_CURRENT_PAGE)
        totalPages = getArgumentInt(KEY_TOTAL_PAGE)
        totalPriceText = getArgumentString(KEY_TOTAL_PRICE)!!

        email = getArgumentString(KEY_EMAIL)!!
        phone = getArgumentString(KEY_PHONE)!!
        paxName = getArgumentString(KEY_NAME)!!


    }

    private fun setTitle() {
        requireView().find<TextView>(R.id.tvTitle).apply {
            text = title
        }
    }
    private fun setOriginalTitle() {
        // An empty original title hides its TextView and returns before any text is set.
        if (originalTitle.isEmpty())
        {
            requireView().find<TextView>(R.id.tvOriginalTitle).visibility = View.GONE
            return
        }
        requireView().find<TextView>(R.id.tvOriginalTitle).apply {
            text = originalTitle
        }
    }

    private fun setBookingNumber() {

        requireView().find<TextView>(R.id.tvBookingId).apply {
            text = bookingNumber
        }

    }

    private fun setupQrOrBarcode() {
        // isQr is checked first, so a voucher flagged as both shows only the QR code. A voucher
        // with neither flag makes no container visible here.
        if(voucher.isQr)
        {
            initQr()
        }
        else if(voucher.isBarcode)
        {
            initBarcode()
        }

    }

    private fun setupOthersReferences() {
        // Returns early when there are no references, leaving the container at its layout
        // visibility and the adapter uninitialised.
        if(!voucher.hasOtherReferences()) return
        // findViewById with ?. skips adapter and recycler setup entirely if the layout has no such
        // container.
        requireView().findViewById<LinearLayout>(R.id.containerOthersReferences)?.run {
            visibility = View.VISIBLE
            initOthersReferencesAdapter()
            initOthersReferencesRecycler()
        }
    }

    private fun initOthersReferencesAdapter() {
        // Each tapped reference is forwarded to onClickBarcode.
        othersReferencesAdapter = OthersReferencesAdapter(context!!) {

            onClickBarcode(it)

        }
    }

    private fun onClickBarcode(it: VoucherOtherReferencesModel) {

        // Only references that carry an image open the full-size viewer; text-only references
        // ignore taps.
        if(it.valueImage != null)
        {
            CoreManager.navigator.navigateBarcodeImg(context!!, GalleryImageModel(it.valueImage!!, it.valueText))
        }

    }

    private fun initOthersReferencesRecycler() {

        // A vertical, non-reversed list. The adapter must be created by
        // initOthersReferencesAdapter before this runs.
        requireView().find<RecyclerView>(R.id.recyclerOthersReferences).run {
            layoutManager = LinearLayoutManager(this@VoucherQrBarcodePageFragment.context, RecyclerView.VERTICAL, false)
            adapter = othersReferencesAdapter
        }

        // last() throws on an empty list, so this assumes a non-null otherReferences list has at
        // least one entry.
        voucher.otherReferences?.let { othersReferences ->

            othersReferencesAdapter.setData(othersReferences)

            // A trailing text reference gets a separator below it
            if(othersReferences.last().isTextType) {

                requireView().find<View>(R.id.separatorOtherReferencesText).visibility =
                    View.VISIBLE
            }

        }

    }

    private fun initQr() {
        requireView().find<LinearLayout>(R.id.containerQr).visibility = View.VISIBLE
        // A null qrCode is passed to the loader as an empty string rather than null.
        CoreManager.imageUtils.with(requireView().find<ImageView>(R.id.imgQr).context)
            .load(voucher.qrCode.orEmpty())
            .into(requireView().find<ImageView>(R.id.imgQr))

        // The same voucher.qrCode is opened full size, captioned with ticketRefNumber.
        requireView().find<ImageView>(R.id.imgQr).onClick {
            openBigQr()
        }
    }

    private fun initBarcode() {
        requireView().find<LinearLayout>(R.id.containerBarcode).visibility = View.VISIBLE
        CoreManager.imageUtils.with(requireView().find<ImageView>(R.id.imgBarcode).context)
            .load(voucher.barcode.orEmpty())
            .into(requireView().find<ImageView>(R.id.imgBarcode))
        requireView().find<ImageView>(R.id.imgBarcode).onClick {
            openBigBarcode()
        }

        // The barcode's text is shown under its image, so the reference can still be read if the
        // image fails to load.
        requireView().find<TextView>(R.id.tvReferenceBarcode).run {
            text = voucher.barcodeText
        }
    }

    private fun loadImageActivity() {
        CoreManager.imageUtils.with(requireView().find<VerticalScrollParallaxImageView>(R.id.imgActivity).context)
            .load(imgUrl)
            .into(requireView().find<ImageView>(R.id.imgActivity))
    }

    private fun openBigQr() {
        // The QR viewer is captioned with the ticket reference, while the barcode viewer uses
        // barcodeText. Null values of either become empty strings.
        CoreManager.navigator.navigateQrImg(context!!,
            GalleryImageModel(voucher.qrCode.orEmpty(),
                voucher.ticketRefNumber))
    }

    private fun openBigBarcode() {
        CoreManager.navigator.navigateBarcodeImg(context!!,
            GalleryImageModel(voucher.barcode.orEmpty(), voucher.barcodeText.orEmpty()))
    }

    private fun setSupplierReference() {
        requireView().find<TextView>(R.id.tvSupplierReference).run {
            text = voucher.ticketRefNumber
        }
    }

    private fun setVoucherCount() {
        // For example, totalPages 3 and currentPage 2 show "2" and "3". A single page, or a total
        // of 0, keeps the counter at its layout visibility.
        if(totalPages > 1)
        {
            requireView().find<LinearLayout>(R.id.containerTotalPages).visibility = View.VISIBLE
            requireView().find<TextView>(R.id.tvVoucherCount).run {
                text = currentPage.toString()
            }
            requireView().find<TextView>(R.id.tvTotalVouchers).run {
                text = totalPages.toString()
            }
        }
    }

    companion object {
        const val KEY_BOOKING_NUMBER = "KEY_BOOKING_NUMBER"
        const val KEY_IMG_URL = "KEY_IMG_URL"

        const val KEY_EMAIL = "KEY_EMAIL"
        const val KEY_PHONE = "KEY_PHONE"
        const val KEY_NAME = "KEY_NAME"


        const val KEY_VOUCHERS = "KEY_VOUCHERS"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_ORIGINAL_TITLE = "KEY_ORIGINAL_TITLE"
        const val KEY_PROVIDER_CODE = "KEY_PROVIDER_CODE"
        const val KEY_CURRENT_PAGE = "KEY_CURRENT_PAGE"
        const val KEY_TOTAL_PAGE = "KEY_TOTAL_PAGE"
        const val KEY_TOTAL_PRICE = "KEY_TOTAL_PRICE"

        /**
         * Writes each value under the key that obtainArgs reads back. bookingNumber and imgUrl go
         * in through putSerializable, since String is Serializable; the other strings use
         * putString. The voucher must be Serializable to be stored in the Bundle.
         */
        fun newInstance(
            bookingNumber: String,
            imgUrl: String, voucher: VoucherDataModel,
            title: String,
            originalTitle: String,
            providerCode: String,
            currentPage: Int,
            totalPage: Int,
            totalPriceText: String,
            email: String,
            phone: String,
            paxName: String
        ): VoucherQrBarcodePageFragment {

            return VoucherQrBarcodePageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_BOOKING_NUMBER, bookingNumber)
                    putSerializable(KEY_IMG_URL, imgUrl)
                    putSerializable(KEY_VOUCHERS, voucher)
                    putString(KEY_TITLE, title)
                    putString(KEY_ORIGINAL_TITLE, originalTitle)
                    putString(KEY_PROVIDER_CODE, providerCode)
                    putInt(KEY_CURRENT_PAGE, currentPage)
                    putInt(KEY_TOTAL_PAGE, totalPage)
                    putString(KEY_TOTAL_PRICE, totalPriceText)
                    putString(KEY_EMAIL, email)
                    putString(KEY_PHONE, phone)
                    putString(KEY_NAME, paxName)

                }
            }
        }
    }

}
