/*
 * Wraps an HTML fragment in a full page that links a bundled stylesheet and loads it with the
 * asset folder as base URL, so the relative stylesheet href resolves to the app's assets. Every
 * constructor makes the background transparent. Link handling goes through a LinkWebViewClient
 * whose lambda forwards each URL to a callback the caller installs with setLinkWebViewCallback.
 */
package com.braririo.app.presentation.views

import android.content.Context
import android.util.AttributeSet

import com.braririo.app.commons.getLanguageUtils
import com.braririo.core.app.presentation.web_views.abs.AbsWebView
import com.braririo.core.app.presentation.web_views.default_web_view.DefaultChromeClient
import com.braririo.core.app.presentation.web_views.link_web_view.LinkWebViewClient
import com.braririo.kosmo.color

open class WebViewCollectionView: AbsWebView<LinkWebViewClient, DefaultChromeClient> {

    constructor(context: Context): super(context){
        start()
    }

    constructor(context: Context, attrs: AttributeSet): super(context,attrs){
        start()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs!!, defStyleAttr){
        start()
    }

    /**
     * Base URL passed to loadDataWithBaseURL; relative references in the generated page, such as
     * pathCss, resolve against it.
     */
    private val pathAsset = "file:///android_asset/"
    private val pathCss = "app_guide_content.min.css"
    /**
     * Recomputed on every access, so each setDataText call uses the language current at that
     * moment.
     */
    private val language: String
        get() = "<html lang=\"" + getLanguageUtils().getCurrentLanguage() + "\">\n"

    private val headTemplate: String
        get() = "<head>\n" +
                "<link rel=\"stylesheet\" href=\"" + pathCss + "\" media=\"all\"/>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n"

    private fun start(){
        setBackgroundColor(color(android.R.color.transparent))
    }


    fun setDataText(text: String) {
        loadDataWithBaseURL(pathAsset, getHtmlWithCss(text), "text/html", "UTF-8", null)
    }

    private fun getHtmlWithCss(html: String): String {
        return "<!DOCTYPE html>" +
                language +
                headTemplate +
                "<body class=\"no-bg\">" + html + "</body>" +
                "</html>"
    }

    /**
     * Defaults to a lambda that does nothing, so URLs forwarded before setLinkWebViewCallback is
     * called are dropped.
     */
    private var navigateToUrlRelativeCallback : (String) -> Unit = {}

    private fun navigateToUrl(url: String){
        this.navigateToUrlRelativeCallback.invoke(url)
    }

    override fun getWebClientImpl(): LinkWebViewClient {
        // navigateToUrl reads the callback property when invoked, so a callback set after the
        // client is created still receives the URL; the lambda hands the URL back unchanged.
        return LinkWebViewClient { url ->
            this.navigateToUrl(url)
            url
        }
    }

    override fun getChromeClientImpl(): DefaultChromeClient {
        return DefaultChromeClient()
    }

    fun withUrlManager() {
        webClient.withUrlManager = true
    }

    fun setLinkWebViewCallback(navigateToUrlRelative: (String) -> Unit) {
        this.navigateToUrlRelativeCallback = navigateToUrlRelative
    }

}
