/*
 * Routes WebView navigation events to replaceable lambdas and gates page start and finish
 * callbacks on a connectivity check from CoreManager.networkUtils. Both shouldOverrideUrlLoading
 * overloads feed one URL-string lambda. By default it returns false, so the WebView loads the page
 * itself. getCookie reads a single named cookie from the process-wide CookieManager.
 */
package com.braririo.core.app.presentation.web_views.abs

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.braririo.core.CoreManager

abstract class AbsWebViewClient : WebViewClient() {

    /**
     * Reset in onPageStarted and set in onPageFinished, whether or not the network is available.
     */
    var isPageLoadFinished: Boolean = false

    /**
     * Callback used when a page is loaded or finished without internet
     */
    private var onErrorInternet: () -> Unit = {}
    fun setOnErrorInternet(onErrorInternet: () -> Unit) { this.onErrorInternet = onErrorInternet }

    /**
     * Callback used when a page is loaded or finished with internet
     */
    private var onSuccessInternet: () -> Unit = {}
    fun setOnSuccessInternet(onSuccessInternet: () -> Unit) { this.onSuccessInternet = onSuccessInternet }

    /**
     * Callback with the url of the page that started loading
     */
    private var onUrlPageStarted: (url: String) -> Unit = { }
    fun setOnUrlPageStarted(onUrlPageStarted: (url: String) -> Unit) { this.onUrlPageStarted = onUrlPageStarted }

    /**
     * Callback with the url of the page that finished loading
     */
    private var onUrlPageFinished: (url: String) -> Unit = { }
    fun setOnUrlPageFinished(onUrlPageFinished: (url: String) -> Unit) { this.onUrlPageFinished = onUrlPageFinished }

    /**
     * Callback that gets the urls to be loaded and decides whether to override the loading
     */
    private var onShouldOverrideUrlLoading: (view: WebView, url: String) -> Boolean = { _, _ -> false }
    fun setOnShouldOverrideUrlLoading(onShouldOverrideUrlLoading: (view: WebView, url: String) -> Boolean) { this.onShouldOverrideUrlLoading = onShouldOverrideUrlLoading }

    /**
     * Splits the cookie header on ";" and matches the trimmed text before the first "=" against
     * cookieName. For "a=1; token=x=y" and "token", the result is "x=y", because the split keeps
     * everything after the first "=". The result is "" when the site has no cookies or no name
     * matches.
     */
    open fun getCookie(siteName: String, cookieName: String): String {
        val cookieManager = CookieManager.getInstance()
        val cookies: String? = cookieManager.getCookie(siteName)
        var cookieValue = ""
        if (!cookies.isNullOrEmpty()) {
            val cookiesArray = cookies.split(";")

            cookiesArray.firstOrNull { it.substringBefore("=").trim() == cookieName }?.let {
                cookieValue = it.split("=", limit = 2)[1]
            }
        }
        return cookieValue
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return onShouldOverrideUrlLoading(view!!, url)
    }

    /**
     * Converts the request URL to a string, so both overloads share the same lambda.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        return onShouldOverrideUrlLoading(view!!, request.url.toString())
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        isPageLoadFinished = false
        // When offline, this fires onErrorInternet and stops loading, so onUrlPageStarted is
        // skipped for that URL.
        if (CoreManager.networkUtils.isInternetAvailable()) {
            onSuccessInternet()
            onUrlPageStarted(url)
        } else {
            onErrorInternet()
            view?.stopLoading()
        }
    }

    override fun onPageFinished(view: WebView?, url: String) {
        // The flag is set before the connectivity check, so a finished load counts as finished
        // even when offline. super runs last, after the callbacks.
        isPageLoadFinished = true
        if (CoreManager.networkUtils.isInternetAvailable()) {
            onUrlPageFinished(url)
            onSuccessInternet()
        } else {
            view?.stopLoading()
            onErrorInternet()
        }
        super.onPageFinished(view, url)
    }

}
