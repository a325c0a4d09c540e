package com.braririo.core.app.presentation.web_views.abs

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Forwards WebView progress, title and file-chooser events to replaceable lambdas; each defaults
 * to a no-op (the file chooser default cancels the request), so unset callbacks are ignored.
 */
abstract class AbsWebChromeClient: WebChromeClient() {

    /**
     * Callback for the loading progress of the web view
     */
    private var onProgress: (p0: Int) -> Unit = {}
    fun setOnProgress(onProgress: (p0: Int) -> Unit) { this.onProgress = onProgress }

    /**
     * Callback that receives the upload callback of the legacy file chooser
     */
    private var onOpenImageChooser: (file: ValueCallback<Uri>, type: Int) -> Unit = { _, _ -> }
    fun setOnOpenImageChooser(onOpenImageChooser: (file: ValueCallback<Uri>, type: Int) -> Unit) { this.onOpenImageChooser = onOpenImageChooser }

    /**
     * Callback for the web view title, sent on every progress change
     */
    private var onTitleChanged: (String) -> Unit = { }
    fun setOnTitleChanged(onTitleChanged: (String) -> Unit) { this.onTitleChanged = onTitleChanged }

    /**
     * Callback that receives the files selected for "input type="file""
     */
    private var onShowFileChooser: (ValueCallback<Array<Uri>>) -> Unit = { it.onReceiveValue(null) }
    fun setOnShowFileChooser(onShowFileChooser: (ValueCallback<Array<Uri>>) -> Unit) { this.onShowFileChooser = onShowFileChooser }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgress(newProgress)
        // Title is resent on every progress tick, and an empty string replaces a null title.
        onTitleChanged(view.title ?: "")
    }

    /**
     * Hands the upload callback to [onOpenImageChooser] with [CODE_ICE_CREAM]
     */
    override fun openFileChooser(
        fileUpload: ValueCallback<Uri>,
        acceptType: String,
        capture: String
    ) {
        // acceptType and capture are dropped; only the upload callback and CODE_ICE_CREAM are
        // passed on.
        onOpenImageChooser(fileUpload, CODE_ICE_CREAM)
    }

    companion object {
        const val CODE_ICE_CREAM = 0
        const val CODE_LOLLIPOP = 1
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        onShowFileChooser(filePathCallback)
        // Returning true tells WebView the app handles the request, so filePathCallback must later
        // be invoked.
        return true
    }

}
