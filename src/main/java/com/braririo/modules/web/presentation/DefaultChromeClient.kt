/*
 * Routes WebView title updates and file-chooser requests to replaceable lambda properties, so the
 * host decides how files are picked. The legacy openFileChooser overloads pass a single-Uri
 * callback to openImage or openFile tagged CODE_ICE_CREAM, while onShowFileChooser passes the
 * multi-Uri callback to openShowFileChooser.
 */
package com.braririo.modules.web.presentation

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView

import com.braririo.app.presentation.views.web_views.BaseWebViewChromeClient

open class DefaultChromeClient : BaseWebViewChromeClient() {

    companion object {
        const val CODE_ICE_CREAM = 0
        const val CODE_LOLLIPOP = 1
    }

    var titleChanged: (String) -> Unit = { }

    var openImage: (valueCallback: ValueCallback<Uri>, acceptType: Int) -> Unit = { _, _ -> }
    var openFile: (valueCallback: ValueCallback<Uri>, acceptType: Int) -> Unit = { _, _ -> }
    /**
     * The default answers null at once, which releases the WebView's pending chooser instead of
     * leaving it waiting.
     */
    var openShowFileChooser: (valueCallback: ValueCallback<Array<Uri>>) -> Unit = { it.onReceiveValue(null) }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The title is re-read on every progress step, so listeners can receive the same title
        // many times.
        titleChanged.invoke(view.title)
    }


    fun openFileChooser(fileUpload: ValueCallback<Uri>) {
        openImage.invoke(fileUpload, CODE_ICE_CREAM)
    }

    fun openFileChooser(fileUpload: ValueCallback<Uri>, acceptType: String) {
        openFile.invoke(fileUpload, CODE_ICE_CREAM)
    }

    final override fun openFileChooser(fileUpload: ValueCallback<Uri>, acceptType: String, capture: String) {
        openFile.invoke(fileUpload, CODE_ICE_CREAM)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {

        openShowFileChooser.invoke(filePathCallback)
        // Returning true claims the request, so openShowFileChooser must eventually call the
        // callback.
        return true
    }

}
