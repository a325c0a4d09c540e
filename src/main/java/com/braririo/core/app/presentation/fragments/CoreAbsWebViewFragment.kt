/*
 * Base fragment that hosts a web view. It inflates a subclass-supplied layout into its own
 * container and loads a starting URL after resetting cookies to carry only the cart id. It also
 * hooks the web client's callbacks to the loading indicator, the no-connection panels and subclass
 * hooks. setupLayout fixes the order: show loading, inflate the subclass layout, wire the web
 * view, then the retry button.
 */
package com.braririo.core.app.presentation.fragments

import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.commons.extensions.invisible
import com.braririo.core.app.commons.extensions.invisibleAnimated
import com.braririo.core.app.commons.extensions.show
import com.braririo.core.app.commons.extensions.showAnimated
import com.braririo.core.app.presentation.web_views.abs.AbsWebChromeClient
import com.braririo.core.app.presentation.web_views.abs.AbsWebView
import com.braririo.core.app.presentation.web_views.abs.AbsWebViewClient
import com.braririo.core.app.presentation.web_views.default_web_view.CoreDefaultWebView
import kotlin.LazyThreadSafetyMode

abstract class CoreAbsWebViewFragment : CoreBaseFragment() {

    /**
     * Starts empty, takes initialUrl in loadInitialUrl, then is overwritten with every URL
     * reported as started.
     */
    protected var lastUrlLoaded = ""

    // Components
    @get:LayoutRes
    abstract val containerView: Int

    /**
     * An empty value means loadInitialUrl neither touches cookies nor loads anything.
     */
    abstract val initialUrl: String

    // Callbacks
    abstract fun onCheckoutError()

    protected open fun onPageStarted(url: String) = Unit

    protected open fun onPageFinished(url: String) = Unit


    /// This view
    private val containerWebView: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        // requireView() throws if this is read before the fragment's view exists or after it is
        // gone. NONE mode adds no locking, so these views should be read from one thread only.
        requireView().findViewById<FrameLayout>(R.id.containerWebView)
    }

    // Components
    private val btnRetry: Button by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<Button>(R.id.btnRetry)
    }
    private val defaultWebView: CoreDefaultWebView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<CoreDefaultWebView>(R.id.defaultWebView)
    }
    private val containerWithoutConnection: NestedScrollView by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<NestedScrollView>(R.id.containerWithoutConnection)
    }
    private val containerWithoutInternet: RelativeLayout by lazy(LazyThreadSafetyMode.NONE) {
        requireView().findViewById<RelativeLayout>(R.id.containerWithoutInternet)
    }

    /**
     * Every page, override and connectivity callback below is registered on this view's webClient.
     */
    abstract val webView: AbsWebView<AbsWebViewClient, AbsWebChromeClient>

    override fun onCreateFragment() {
        withViews(R.layout.abs_fragment_web_view)
    }

    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        showLoading()
        // Attaches the subclass layout as a child of containerWebView before any web view wiring
        // runs.
        layoutInflater.inflate(containerView, containerWebView)
        initWebView()
        initButtonRetry()
    }

    private fun initWebView() {
        loadInitialUrl()
        setOnShouldOverrideUrlLoading()
        setOnUrlPageStarted()
        setOnUrlPageFinished()
        setOnErrorInternetConnection()
    }

    protected open fun loadInitialUrl() {
        // Recorded before the emptiness check, so an empty initialUrl still resets lastUrlLoaded
        // to empty.
        lastUrlLoaded = initialUrl

        if (lastUrlLoaded.isNotEmpty()) {
            // Cookies are reset before loadUrl so the first request can carry the cart cookie.
            prepareCartCookie()
            webView.loadUrl(lastUrlLoaded)
        }
    }

    private fun initButtonRetry() {
        btnRetry.setOnClickListener { v ->
            if (v is Button) {
                // Retry reloads defaultWebView from this fragment's own layout.
                defaultWebView.reload()
            }
        }
    }

    private fun setOnShouldOverrideUrlLoading() {
        // The Boolean returned by onShouldOverrideUrl becomes the result of this callback.
        webView.webClient.setOnShouldOverrideUrlLoading { _, url ->
            onShouldOverrideUrl(url)
        }
    }

    private fun setOnUrlPageStarted() {
        // On each page start, the URL is stored and logged, loading is shown, and then the
        // subclass hook runs.
        webView.webClient.setOnUrlPageStarted { url ->
            lastUrlLoaded = url

            CoreManager.logger.d(url)

            showLoading()

            this.onPageStarted(url)
        }
    }

    private fun setOnUrlPageFinished() {
        webView.webClient.setOnUrlPageFinished { url ->
            hideLoading()

            onPageFinished(url)
        }
    }

    private fun setOnErrorInternetConnection() {
        webView.webClient.setOnSuccessInternet {
            onSuccessInternetConnection()
        }
        webView.webClient.setOnErrorInternet {
            onErrorInternetConnection()
        }
    }

    protected open fun onSuccessInternetConnection() {
        // The panels change only while the page has not finished loading. Loading is hidden in
        // both branches.
        if (!webView.webClient.isPageLoadFinished) {
            // Only hiding containerWithoutConnection is guarded. On failure, defaultWebView's URL
            // is logged and the exception is recorded, and the animated hide still runs.
            try {
                this.containerWithoutConnection.invisible()
            } catch (e: Exception) {
                CoreManager.crashlytics.log("Url from defaultWebView is " + defaultWebView.url)
                CoreManager.crashlytics.recordException(e)
            }
            this.containerWithoutInternet.invisibleAnimated()
        }

        hideLoading()
    }

    protected open fun onErrorInternetConnection() {
        // Mirrors onSuccessInternetConnection but shows the panels.
        if (!webView.webClient.isPageLoadFinished) {
            try {
                this.containerWithoutConnection.show()
            } catch (e: Exception) {
                CoreManager.crashlytics.log("Url from defaultWebView is " + defaultWebView.url)
                CoreManager.crashlytics.recordException(e)
            }
            this.containerWithoutInternet.showAnimated()
        }

        hideLoading()
    }

    override fun showLoading() = setLoading(true)

    override fun hideLoading() = setLoading(false)


    protected open fun onShouldOverrideUrl(url: String): Boolean {
        // A checkout-error URL calls onCheckoutError. Home and every other URL do nothing, and the
        // method always returns false.
        when {
            coreUrlUtils.isCheckoutError(url) -> onCheckoutError()
            coreUrlUtils.isHome(url) -> Unit
            else -> Unit
        }
        return false
    }

    private fun prepareCartCookie() {
        val cookieManager = CookieManager.getInstance()
        // Every cookie is cleared first, so an empty cartId leaves no cookies at all.
        cookieManager.removeAllCookie()

        val cart = CartManager.getCart().cartId

        if (cart.isNotEmpty()) {
            // For cartId "abc" this gives "cart=abc", set for the urlInicio host.
            val cookieCart = "cart=$cart"
            cookieManager.setCookie(CoreManager.buildConfig.urlInicio, cookieCart)
        }
    }
}
