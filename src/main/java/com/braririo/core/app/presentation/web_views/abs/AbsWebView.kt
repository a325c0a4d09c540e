/*
 * Every constructor runs the same setup, which turns on JavaScript and automatic window opening,
 * replaces the user agent, and installs clients from the subclass factories. Each client is stored
 * twice: in a typed public field for callers and on the WebView itself for the platform.
 */
package com.braririo.core.app.presentation.web_views.abs

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import com.braririo.core.CoreManager

/**
 * Base web view that enables JavaScript, sets the app user agent
 * and installs the clients provided by the subclasses
 */
abstract class AbsWebView<T : AbsWebViewClient, P: AbsWebChromeClient> : WebView {

    /**
     * Assigned inside setup during construction, so these fields are initialized once any
     * constructor has returned.
     */
    lateinit var webClient: T
    lateinit var chromeClient: P

    /**
     * Called from the WebView constructor, before the subclass's own property initializers have
     * run, so implementations should not read subclass fields.
     */
    protected abstract fun getWebClientImpl(): T
    protected abstract fun getChromeClientImpl(): P

    private fun userAgent(): String = CoreManager.userAgent

    constructor(context: Context) : super(context) {
        setup();
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private fun setup() {
        enabledJavaScript()
        setAppUserAgent()
        initWebViewClient()
        initWebChromeClient()
        enableDebugMode()
    }

    private fun enabledJavaScript() {
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
    }

    private fun setAppUserAgent() {
        // With a user agent of "App/2" on API 33, this sets "App/2/sdk-33", which fully replaces
        // the default WebView string.
        val newUserAgent = "${userAgent()}/sdk-${Build.VERSION.SDK_INT}"
        settings.userAgentString = newUserAgent
    }

    private fun initWebViewClient() {
        val newWebClient: T = getWebClientImpl()
        webClient = newWebClient
        webViewClient = newWebClient
    }

    private fun initWebChromeClient() {
        val newChromeClient = getChromeClientImpl()
        chromeClient = newChromeClient
        webChromeClient = newChromeClient
    }

    private fun enableDebugMode() {
    }
}
