/*
 * Shows a booking's vouchers as swipeable pages, one fragment per voucher, with the screen kept on
 * at full brightness. A caller builds the launch intent with getCallingIntent, and setup reads
 * those extras back, builds the page fragments, installs them in the pager and jumps to the first
 * page. lastPageFragment tracks the visible page, so each page change pauses the old fragment and
 * notifies the new one. Swiping is turned off when there is only one voucher.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.braririo.core.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.adapters.ViewPagerAdapter
import com.braririo.core.app.presentation.view_pagers.CustomViewPager
import com.braririo.core.app.presentation.view_pagers.ScaleInOutPageTransformer
import com.braririo.core.modules.booking_activity_detail.data.model.VoucherDataModel
import com.braririo.kosmo.of
import org.jetbrains.anko.sdk27.coroutines.onClick

class VoucherQrBarcodeActivity : DefaultActivity() {

    companion object {
        const val KEY_BOOKING_NUMBER = "KEY_BOOKING_NUMBER"
        const val KEY_IMG_URL = "KEY_IMG_URL"
        const val KEY_ITEM_VOUCHERS = "KEY_ITEM_VOUCHERS"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_ORIGINAL_TITLE = "KEY_ORIGINAL_TITLE"
        const val KEY_PROVIDER_CODE = "KEY_PROVIDER_CODE"
        const val KEY_TOTAL_PRICE = "KEY_TOTAL_PRICE"
        const val KEY_EMAIL = "KEY_EMAIL"
        const val KEY_PHONE = "KEY_PHONE"
        const val KEY_PASSENGER_NAME = "KEY_PASSENGER_NAME"

        /**
         * Every string here is read back with a non-null assertion in obtainExtras, so an intent
         * missing any of these extras fails during setup. The vouchers are copied into an
         * ArrayList, which selects the Serializable overload of putExtra.
         */
        fun getCallingIntent(context: Context,
                             bookingNumber: String,
                             imgUrl: String,
                             vouchers: List<VoucherDataModel>,
                             title: String,
                             originalTitle: String,
                             providerCode: String,
                             totalPriceText: String,
                             email: String,
                             phone: String,
                             name: String) : Intent{

            return Intent(context, VoucherQrBarcodeActivity::class.java).apply {
                putExtra(KEY_BOOKING_NUMBER, bookingNumber)
                putExtra(KEY_IMG_URL, imgUrl)
                putExtra(KEY_ITEM_VOUCHERS, ArrayList(vouchers))
                putExtra(KEY_TITLE, title)
                putExtra(KEY_ORIGINAL_TITLE, originalTitle)
                putExtra(KEY_PROVIDER_CODE, providerCode)
                putExtra(KEY_TOTAL_PRICE, totalPriceText)
                putExtra(KEY_EMAIL, email)
                putExtra(KEY_PHONE, phone)
                putExtra(KEY_PASSENGER_NAME, name)
            }
        }
    }

    private val iconToolbar by lazy { of<ImageView>(R.id.iconToolbar, this) }
    private val tvToolbarTitle by lazy { of<TextView>(R.id.tvToolbarTitle, this) }

    private val viewPager by lazy { of<CustomViewPager>(R.id.viewPager, this) }

    /**
     * Pages are in voucher order, so a list index equals the pager position passed to pageChange.
     */
    private lateinit var pagesFragments: MutableList<CoreBaseFragment>
    /**
     * Holds the page currently shown; it is set in fillViewPager before the page listener exists,
     * so pageChange always has a previous page to pause.
     */
    private lateinit var lastPageFragment: CoreBaseFragment
    private lateinit var viewPagerAdapter: ViewPagerAdapter<CoreBaseFragment>
    private var swipeEnabled = true

    private lateinit var bookingNumber: String
    private lateinit var imgUrl: String
    private lateinit var vouchers: List<VoucherDataModel>
    private lateinit var title: String
    private lateinit var originalTitle: String
    private lateinit var providerCode: String
    private lateinit var totalPriceText: String
    private lateinit var email: String
    private lateinit var phone: String
    private lateinit var passengerName: String

    override val activityLayout = R.layout.activity_voucher_qr_barcode

    /**
     * Order matters: obtainExtras must run before setupViewPager, because building pages reads
     * vouchers and the other lateinit fields, which would otherwise throw
     * UninitializedPropertyAccessException.
     */
    override fun setup() {
        initToolbar()
        obtainExtras()
        setupViewPager()
        raiseBrightness()
    }

    private fun initToolbar(){
        tvToolbarTitle.setText(R.string.booking_details)

        iconToolbar.onClick { onBackPressed() }
    }

    private fun obtainExtras(){
        bookingNumber = getExtraString(KEY_BOOKING_NUMBER)!!
        imgUrl = getExtraString(KEY_IMG_URL)!!

        // toList gives a read-only copy of the list taken from the intent.
        vouchers = (getExtra(KEY_ITEM_VOUCHERS) as ArrayList<VoucherDataModel>).toList()

        title = getExtraString(KEY_TITLE)!!
        originalTitle = getExtraString(KEY_ORIGINAL_TITLE)!!
        providerCode = getExtraString(KEY_PROVIDER_CODE)!!
        totalPriceText = getExtraString(KEY_TOTAL_PRICE)!!
        email = getExtraString(KEY_EMAIL)!!
        phone = getExtraString(KEY_PHONE)!!
        passengerName = getExtraString(KEY_PASSENGER_NAME)!!
    }

    /**
     * buildPages must come first because initViewPager hands pagesFragments to the adapter, and
     * fillViewPager sets lastPageFragment before the listener below can call pageChange.
     */
    private fun setupViewPager(){
        buildPages()
        initViewPager()
        fillViewPager()

        // The listener is added only after this jump, so the initial selection of page 0 does not
        // go through pageChange.
        showPagerCurrentPosition(0)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) { pageChange(position) }
        })
    }

    /**
     * The brightness of 1.0f and the keep-screen-on flag apply only to this activity's window, so
     * the voucher codes stay bright and the screen does not time out while they are shown.
     */
    private fun raiseBrightness() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val layoutParams = window.attributes
        layoutParams.screenBrightness = 1.0f
        window.attributes = layoutParams
    }

    /**
     * For example, a swipe from page 0 to page 1 pauses fragment 0, makes fragment 1 the last page
     * and then calls onBecomesVisible on it.
     */
    private fun pageChange(position: Int) {
        lastPageFragment.onPause()
        lastPageFragment = pagesFragments[position]
        lastPageFragment.onBecomesVisible()
    }

    private fun initViewPager(){
        // For example, one voucher gives false and paging is locked, while three vouchers give
        // true.
        swipeEnabled = vouchers.size > 1
        viewPager.pagingEnabled = swipeEnabled

        val viewPageAdapter = ViewPagerAdapter<CoreBaseFragment>(supportFragmentManager, viewPager)
        viewPagerAdapter = viewPageAdapter.setViewPages(pagesFragments)

        viewPager.setPageTransformer(false, ScaleInOutPageTransformer())
    }

    private fun fillViewPager(){
        // With an empty voucher list this index throws, so at least one voucher is required.
        lastPageFragment = pagesFragments[0]

        // Setting the limit to the voucher count keeps every page alive. For example, with three
        // vouchers all three fragments stay attached, and swiping never recreates a page.
        viewPager.offscreenPageLimit = vouchers.size
        viewPager.adapter = viewPagerAdapter
    }

    private fun buildPages(){
        pagesFragments = ArrayList()
        // Page numbers start at 1 while pager positions start at 0, so the second voucher is
        // numbered 2 but sits at pager index 1.
        var position = 1
        vouchers.forEach { pagesFragments.add(buildVoucherSinglePage(it, position++)) }
    }

    private fun buildVoucherSinglePage(voucherData: VoucherDataModel, position: Int): VoucherQrBarcodePageFragment{
        // Each page receives the total count together with its own 1-based position and the shared
        // booking fields.
        val numberVouchers = vouchers.size
        return VoucherQrBarcodePageFragment.newInstance(bookingNumber, imgUrl, voucherData, title, originalTitle, providerCode, position, numberVouchers, totalPriceText, email, phone, passengerName)
    }

    private fun showPagerCurrentPosition(currentPosition: Int){
        viewPager.setCurrentItem(currentPosition, false)
    }
}
