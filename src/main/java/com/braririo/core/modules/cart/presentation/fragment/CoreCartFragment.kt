/*
 * Shows the shopping cart as a web page and swaps between that web view and an empty-cart panel,
 * based on the cart held by CartManager and the current `url`. The `initialUrl` getter builds the
 * purchase URL from the cart id and pin. `loadInitialUrl`, run on every resume, picks the visible
 * panel and then delegates to the base class. A bridge exposed to the page as "mobileApp" writes
 * cart changes back into CartManager. `onShouldOverrideUrl` catches booking-confirmation,
 * empty-checkout and cart-information URLs, navigates natively, clears the cart and blanks `url`
 * so the next load starts fresh.
 */
package com.braririo.core.modules.cart.presentation.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.commons.extensions.toRandomPin
import com.braririo.core.app.data.models.CartModel
import com.braririo.core.app.presentation.bridges.MobileAppBridge
import com.braririo.core.app.presentation.fragments.CoreAbsWebViewFragment
import com.braririo.core.app.presentation.web_views.abs.AbsWebChromeClient
import com.braririo.core.app.presentation.web_views.abs.AbsWebView
import com.braririo.core.app.presentation.web_views.abs.AbsWebViewClient
import com.braririo.core.app.presentation.web_views.default_web_view.CoreDefaultWebView
import com.braririo.core.modules.cart.presentation.activity.CoreCartActivity
import com.braririo.kosmo.of
import com.braririo.kosmo.on
import com.braririo.kosmo.string
import com.google.android.material.button.MaterialButton
import java.net.URL

class CoreCartFragment : CoreAbsWebViewFragment() {
    companion object {
        /**
         * Every callback defaults to a no-op lambda, so a fragment made here always has a non-null
         * `actionBack`, and the toolbar setup in `setupLayout` always runs.
         */
        fun newInstance(
            url: String = "",
            actionSearch: () -> Unit = {},
            onStartCartPayment: (urlStartPayment: String) -> Unit = {},
            actionBack: (toolbar: Toolbar) -> Unit = {}
        ): CoreCartFragment = CoreCartFragment().apply {
            this.url = url
            this.actionNavigateToSearch = actionSearch
            this.onStartCartPayment = onStartCartPayment
            this.actionBack = actionBack
        }

        const val REQUEST_CODE_FROM_CART = 7010
    }

    /**
     * An empty value means no purchase URL has been chosen yet; the `initialUrl` getter rebuilds
     * it from the cart.
     */
    var url = ""
    var actionNavigateToSearch: () -> Unit = {}
    var onStartCartPayment: (String) -> Unit = {}
    var actionBack: ((Toolbar) -> Unit)? = null

    /**
     * These lookups use `view!!`, so touching them before the view exists throws. Each value is
     * cached from the first view it sees.
     */
    private val containerEmptyCart: ViewGroup by lazy<ViewGroup> {
        R.id.containerEmptyCart.of(view!!)
    }

    private val defaultWebView: CoreDefaultWebView by lazy<CoreDefaultWebView> {
        R.id.defaultWebView.of(view!!)
    }

    private val btnStartCart: MaterialButton by lazy<MaterialButton> {
        R.id.btnStartCart.of(view!!)
    }

    /**
     * The getter has side effects. If `url` is empty and the cart has items, it builds the URL,
     * loads it and shows the web view. If the cart has zero items, it shows the empty panel and
     * returns "". Otherwise it returns `url` unchanged.
     */
    override val initialUrl: String
        get() {
            if (url.isEmpty()) {
                when {
                    CartManager.getCart().isNotEmptyCart() -> {
                        url = CoreManager.urlUtils.buildNewInitialUrlPurchaseProcess(
                            CartManager.getCart().cartId,
                            CartManager.getCart().cartPin
                        )
                        webView.loadUrl(url)
                        showWebView()
                    }
                    CartManager.getCart().getTotalItems() == 0 && url.isEmpty() -> showEmptyCart()
                }
            }
            return url
        }

    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        super.setupLayout(view, layoutInflater, permissionsReady)
        initBridge()
        setJavascriptInterface()
        initButtonStartCart()

        // Left-aligns the centred title, then hands the toolbar to the host. Any failure is
        // recorded with the web view's current URL instead of crashing.
        actionBack?.let {
            try {
                R.id.toolbar.on<Toolbar>(view).run {
                    R.id.toolbarTitleCenter.on<TextView>(view).gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    it.invoke(this)
                }
            } catch (e: Exception) {
                CoreManager.crashlytics.log("Url from defaultWebView is ${defaultWebView.url}")
                CoreManager.crashlytics.recordException(e)
            }
        }
    }

    /**
     * Re-evaluated on every resume, so returning from another screen reflects cart changes made
     * there.
     */
    override fun onResume() {
        super.onResume()
        loadInitialUrl()
    }


    override fun loadInitialUrl() {
        // The web view is shown only for a valid cart with a URL that is not the empty checkout.
        // In every other case `url` is cleared and the empty panel shown. The base load runs in
        // both branches.
        if (CartManager.getCart().isValid() && url.isNotEmpty() && !CoreManager.urlUtils.isCheckoutEmpty(url)) {
            showWebView()
        } else {
            emptyUrl()
            showEmptyCart()
        }

        super.loadInitialUrl()
    }

    private fun initButtonStartCart() {
        // The clicked view is `btnStartCart` itself, so the `MaterialButton` branch is the one
        // taken.
        btnStartCart.setOnClickListener {
            when (it) {
                is MaterialButton -> actionNavigateToSearch()
            }
        }
    }

    override val containerView: Int get() = R.layout.content_cart

    /**
     * Unchecked cast, so the base class can drive `defaultWebView` through the generic web view
     * type.
     */
    override val webView: AbsWebView<AbsWebViewClient, AbsWebChromeClient> get() =
        defaultWebView as AbsWebView<AbsWebViewClient, AbsWebChromeClient>

    private lateinit var bridge: MobileAppBridge

    private fun initBridge() {
        // The bridge passes the page's cart to `onCartChanged`. A null cart removes the stored
        // one.
        bridge = MobileAppBridge(activity, defaultWebView, { cart: CartModel ->
            onCartChanged(cart)
        })
    }

    private fun onCartChanged(it: CartModel?) {
        if (it != null) {
            CartManager.setCart(it)
        } else {
            CartManager.removeCart()
        }
    }

    private fun setJavascriptInterface() {
        // Page scripts reach the bridge through `window.mobileApp`. `initBridge` must run first,
        // because `bridge` is lateinit.
        defaultWebView.addJavascriptInterface(bridge, "mobileApp")
    }

    /**
     * Returning true stops the web view from loading the URL. Branch order matters: booking
     * confirmation is tested before empty checkout and cart information.
     */
    override fun onShouldOverrideUrl(url: String): Boolean {
        return when {
            CoreManager.urlUtils.isBookingConfirmationDetails(url) -> {
                // A URL with "&" carries `cart` and `p` query parameters. Otherwise the path ends
                // in booking and reference numbers.
                if (url.contains("&")) {
                    openDetailsBookingCompleted(url)
                } else {
                    openBooking(url)
                }
                CartManager.removeCart()
                emptyUrl()
                true
            }

            CoreManager.urlUtils.isCheckoutEmpty(url) -> {
                resetUrl()
                showEmptyCart()
                CartManager.removeCart()
                true
            }

            CoreManager.urlUtils.isInformationCartUrl(url) -> {
                // Inside `CoreCartActivity`, returning false lets the page load in place. Any
                // other host gets the URL through `onStartCartPayment`.
                when (baseActivity) {
                    is CoreCartActivity -> false
                    else -> {
                        onStartCartPayment(url)
                        emptyUrl()
                        true
                    }
                }
            }
            else -> super.onShouldOverrideUrl(url)
        }
    }

    /**
     * Unlike `emptyUrl`, this also reruns `loadInitialUrl`. With `url` now empty, that shows the
     * empty panel.
     */
    private fun resetUrl() {
        url = ""
        loadInitialUrl()
    }

    private fun emptyUrl() {
        url = ""
    }

    private fun openDetailsBookingCompleted(url: String) {
        val query = URL(url)
        var cart = ""
        var languageCode = ""

        // Example: query "cart=123&p=en?x" gives cart "123" and languageCode "en". Anything after
        // a "?" inside the p value is dropped.
        query.query.split("&").forEach {
            when {
                it.contains("cart=") -> cart = it.replace("cart=", "")
                it.contains("p=") -> languageCode = it.replace("p=", "").substringBefore("?")
                else -> {
                    // Do nothing
                }
            }
        }

        CartManager.removeCart()
        emptyUrl()

        // If the host is not `CoreCartActivity`, the cast throws. Navigation then falls back to
        // the navigator with request code 7020, and the exception is recorded.
        try {
            (activity as CoreCartActivity).navigateDetailsBookingCompleted(
                cart,
                languageCode
            )
        } catch (e: Exception) {
            CoreManager.navigator.navigateDetailsBookingCompleted(
                baseActivity,
                cart,
                languageCode,
                requestCode = 7020
            )
            CoreManager.crashlytics.recordException(e)
        }
    }

    override fun onPageStarted(url: String) {
        super.onPageStarted(url)

        // The title comes from `lastUrlLoaded`, not the `url` argument: the home page gets a blank
        // title, a confirmation page gets booking details, and anything else gets payment.
        when {
            CoreManager.urlUtils.isHome(lastUrlLoaded) -> setTitleToolbar("")
            CoreManager.urlUtils.isBookingConfirmationDetails(lastUrlLoaded) -> setTitleToolbar(R.string.booking_details)
            else -> setTitleToolbar(R.string.payment)
        }
    }

    private fun setTitleToolbar(@StringRes titleRes: Int) {
        setTitleToolbar(
            titleRes.string()
        )

        // The string is resolved before this check, so a null context is only logged after the
        // fact.
        if (context == null) {
            CoreManager.crashlytics.setCustomKey("url", "context null in $lastUrlLoaded")
            CoreManager.crashlytics.recordException(Throwable("Context null"))
        }
    }

    private fun setTitleToolbar(title: String) {
        activity?.run {
            // `activity` here is the fragment's property. The title changes only when the host is
            // `CoreCartActivity`.
            if (activity is CoreCartActivity) {
                (this as CoreCartActivity).tvToolbarTitle.text = title
            }
        }
    }

    private fun openBooking(url: String) {
        // Example: ".../activities/4521/889" gives booking 4521 and reference 889. Non-numeric
        // segments throw NumberFormatException.
        val urlSplit = url.split("/")
        val booking = urlSplit[urlSplit.size - 2].toLong()
        val reference = urlSplit.last().toLong()

        // A URL matching neither the activities nor the transfers string navigates nowhere, but
        // the host activity is still finished.
        when {
            url.contains(getString(R.string.activities).lowercase()) -> {
                CoreManager.navigator.navigateActivityBookingDetails(
                    context!!,
                    booking,
                    reference
                )
            }
            url.contains(getString(R.string.transfers).lowercase()) -> {
                CoreManager.navigator.navigateTransferBookingDetails(
                    context!!,
                    booking,
                    reference,
                    booking.toRandomPin()
                )
            }
        }

        emptyUrl()

        activity?.finish()
    }

    fun goBack() {
        if (defaultWebView.canGoBack()) {
            defaultWebView.goBack()
        }
    }

    fun canGoBack() = defaultWebView.canGoBack()

    /**
     * Counts as purchasing only while the web view is visible, some page has loaded, and that page
     * is not the initial cart page.
     */
    fun isInProcessOfPurchasing(): Boolean =
        isWebViewVisible() && lastUrlLoaded.isNotEmpty() && !lastUrlLoaded.contains(getString(R.string.url_partial_initial_cart))

    private fun isWebViewVisible() = defaultWebView.visibility == View.VISIBLE

    /**
     * Both the null check and the emptiness check are needed before passing the URL to
     * `isBookingConfirmationDetails`.
     */
    fun isBookingConfirmationDetails() =
        defaultWebView.url?.isNotEmpty() == true && CoreManager.urlUtils.isBookingConfirmationDetails(
            defaultWebView.url
        )

    fun resetCart() {
        CartManager.removeCart()
        // Read only for the getter's side effects, which may rebuild and load the URL before
        // `loadInitialUrl` picks the panel.
        initialUrl
        loadInitialUrl()
    }

    override fun onCheckoutError() {
        showEmptyCart()
    }

    /**
     * The loading indicator is hidden with the web view, so no spinner stays over the empty panel.
     */
    private fun showEmptyCart() {
        containerEmptyCart.visibility = View.VISIBLE
        defaultWebView.visibility = View.GONE
        hideLoading()
    }

    /**
     * Loading is shown here and left for the page load to clear.
     */
    private fun showWebView() {
        defaultWebView.visibility = View.VISIBLE
        containerEmptyCart.visibility = View.GONE
        showLoading()
    }

}
