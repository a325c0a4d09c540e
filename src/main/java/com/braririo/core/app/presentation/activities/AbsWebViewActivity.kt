package com.braririo.core.app.presentation.activities

import android.webkit.CookieManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.presentation.web_views.abs.AbsWebChromeClient
import com.braririo.core.app.presentation.web_views.abs.AbsWebView
import com.braririo.core.app.presentation.web_views.abs.AbsWebViewClient

/**
 * A screen with a toolbar over a web page, the activity twin of CoreAbsWebViewFragment: the
 * subclass's container (holding its web view) goes under the toolbar, the page starts at
 * getInitialUrl() with the cart cookie, and a page without connection shows a retry view.
 */
abstract class AbsWebViewActivity : DefaultActivity() {

    protected var lastUrlLoaded = ""

    @LayoutRes
    abstract fun getContainerView(): Int

    abstract fun getWebView(): AbsWebView<AbsWebViewClient, AbsWebChromeClient>

    abstract fun getInitialUrl(): String

    abstract fun onCheckoutError()

    open fun getTitleToolbar(): String = ""

    protected open fun onPageStarted(url: String) = Unit

    override val activityLayout: Int = R.layout.abs_activity_web_view

    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val containerWithoutInternet: FrameLayout by lazy { findViewById<FrameLayout>(R.id.containerWithoutInternet) }

    /** The subclass's container is in place before setup() runs, so setup can look up its views. */
    override fun setupLayout() {
        super.setupLayout()
        layoutInflater.inflate(getContainerView(), findViewById<FrameLayout>(R.id.containerWebView))
    }

    override fun setup() {
        initToolbar()
        initWebView()
        findViewById<Button>(R.id.btnRetry).setOnClickListener { getWebView().reload() }
        loadInitialUrl()
    }

    protected open fun initToolbar() {
        setTitleToolbar(getTitleToolbar())
        findViewById<ImageView>(R.id.iconToolbar).setOnClickListener { onBackPressed() }
    }

    private fun initWebView() {
        getWebView().webClient.setOnShouldOverrideUrlLoading { _, url -> onShouldOverrideUrl(url) }
        getWebView().webClient.setOnUrlPageStarted { url ->
            lastUrlLoaded = url
            setLoading(true)
            onPageStarted(url)
        }
        getWebView().webClient.setOnUrlPageFinished { setLoading(false) }
        getWebView().webClient.setOnSuccessInternet {
            containerWithoutInternet.visibility = android.view.View.GONE
            setLoading(false)
        }
        getWebView().webClient.setOnErrorInternet {
            if (!getWebView().webClient.isPageLoadFinished) containerWithoutInternet.visibility = android.view.View.VISIBLE
            setLoading(false)
        }
    }

    /** The cart cookie (cart=<cartId>) goes with the first page, as in the cart fragment. */
    protected open fun loadInitialUrl() {
        lastUrlLoaded = getInitialUrl()
        if (lastUrlLoaded.isEmpty()) return
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        val cart = CartManager.getCart().cartId
        if (cart.isNotEmpty()) cookieManager.setCookie(CoreManager.buildConfig.urlInicio, "cart=$cart")
        getWebView().loadUrl(lastUrlLoaded)
    }

    /** A checkout error is reported; the web view goes on loading every page itself. */
    protected open fun onShouldOverrideUrl(url: String): Boolean {
        if (coreUrlUtils.isCheckoutError(url)) onCheckoutError()
        return false
    }

    protected fun setTitleToolbar(@StringRes title: Int) = setTitleToolbar(getString(title))

    protected fun setTitleToolbar(title: String) {
        tvTitle.text = title
    }

    override fun onBackPressed() {
        if (getWebView().canGoBack()) getWebView().goBack() else super.onBackPressed()
    }
}
