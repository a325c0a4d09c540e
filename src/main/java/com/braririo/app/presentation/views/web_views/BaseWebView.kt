/*
 * Provides a JavaScript-enabled WebView base whose subclasses supply a page client and a chrome
 * client through two abstract factory methods. Every constructor runs setup, which enables
 * JavaScript, sets a fixed user agent, obtains both clients and installs them. The listener
 * setters then hand lambdas to the stored page client, so they only take effect once setup has
 * stored one.
 */
package com.braririo.app.presentation.views.web_views

import android.content.Context
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

abstract class BaseWebView: WebView {
    constructor(context: Context): super(context){
        setup()
    }

    constructor(context: Context, attrs: AttributeSet): super(context,attrs){
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        setup()
    }

    /**
     * Filled in by setup from getWebClient; the listener setters read it and do nothing while it
     * is null.
     */
    private var webViewClient: BaseWebViewClient? = null
    private var chromeClient: BaseWebViewChromeClient?= null

    /**
     * Runs from every constructor, so overrides of getWebClient and getChromeClient execute before
     * the subclass's own properties are initialised. The clients must be obtained before they are
     * installed.
     */
    protected open fun setup() {
        enabledJavaScript()
        setAppUserAgent()
        obtainWebViewClient()
        obtainChromeClient()
        webViewClient?.let { setWebViewClient(it) }
        // A missing chrome client stops construction with a NullPointerException, whereas a
        // missing page client is simply not installed.
        setChromeClient(chromeClient?: throw NullPointerException())
        enableDebugMode()
    }

    @Deprecated("")
    fun init(client: BaseWebViewClient){
        enabledJavaScript()
        setAppUserAgent()
        enableDebugMode()
    }

    private fun enabledJavaScript() {
        this.settings.apply {
            javaScriptEnabled = true
            // Lets page scripts call window.open without a user gesture.
            javaScriptCanOpenWindowsAutomatically = true
        }
    }

    private fun setAppUserAgent(){
        this.settings.apply {
            // Replaces the whole default user agent string, so servers receive this fixed value
            // instead of the system WebView's.
            userAgentString = "braririo-android-app/4.2.1-build.447/com.braririo.malta"
        }
    }

    protected abstract fun getWebClient(): BaseWebViewClient
    protected abstract fun getChromeClient(): BaseWebViewChromeClient

    private fun obtainWebViewClient(){
        webViewClient = getWebClient()
    }

    private fun obtainChromeClient(){
        chromeClient = getChromeClient()
    }

    private fun setChromeClient(chromeClient: BaseWebViewChromeClient){
        setWebChromeClient(chromeClient)
    }

    /**
     * Each listener setter replaces the matching handler on the page client obtained in setup;
     * calling one while no client is stored has no effect.
     */
    fun setShouldOverrideUrlLoadingListener(overrideUrlLoading: (WebView, String) -> Boolean){
        webViewClient?.let{
            it.setOverrideUrlLoading(overrideUrlLoading)
        }
    }

    fun setOnPageStartedListener(pageStarted: (WebView, String) -> Unit){
        webViewClient?.let {
            it.setPageStarted(pageStarted)
        }
    }

    fun setOnPageFinishedListener(pageFinished: (WebView, String) -> Unit){
        webViewClient?.let {
            it.setPageFinished(pageFinished)
        }
    }

    fun setOnReceiveSslErrorListener(receivedSslError: (SslErrorHandler, SslError) -> Unit){
        webViewClient?.let {
            it.setReceivedSslError(receivedSslError)
        }
    }

    fun setOnReceiveErrorListener(receivedError: (request: WebResourceRequest, error: WebResourceError)-> Unit){
        webViewClient?.let {
            it.setReceivedError(receivedError)
        }
    }



    private fun enableDebugMode() {
    }

}
