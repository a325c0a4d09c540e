/*
 * Turns the WebViewClient callbacks into function properties that callers can reassign instead of
 * subclassing. Both shouldOverrideUrlLoading overloads feed into one overrideUrlLoading handler.
 * The page, SSL and error callbacks first run the superclass behaviour and then the matching
 * lambda. Every default handler does nothing, and the URL handler returns false, so the WebView
 * loads URLs itself.
 */
package com.braririo.app.presentation.views.web_views

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient : WebViewClient() {

    /**
     * Returning true tells the WebView that the host handled the URL and it should not load it.
     */
    var overrideUrlLoading: (webView: WebView, url: String) -> Boolean = { _, _ -> false }

    var pageStarted:  (webView: WebView, url: String) -> Unit ={_, _ -> }
    var pageFinished:  (webView: WebView, url: String) -> Unit ={_, _ -> }

    var receivedSslError: (handler: SslErrorHandler, error: SslError) -> Unit = { _, _ -> }
    var receivedError: (request: WebResourceRequest, error: WebResourceError) -> Unit={_, _ -> }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return overrideUrlLoading(view, url)
    }
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // The request-based overload turns the Uri into a string, so both overloads share one
        // handler.
        val url = request.url.toString()
        return overrideUrlLoading(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        pageStarted(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        pageFinished(view, url)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        receivedSslError(handler, error)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        receivedError(request, error)
    }

}
