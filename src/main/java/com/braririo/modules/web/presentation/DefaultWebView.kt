/*
 * Extends the base WebView by lazily creating its own client and chrome client when the base class
 * asks for them. It also exposes setters that install title and file-chooser handlers on that
 * chrome client. The setters take effect only after getChromeClient has created the chrome client,
 * and calls made before that are dropped without effect.
 */
package com.braririo.modules.web.presentation

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback

import com.braririo.app.presentation.views.web_views.BaseWebView
import com.braririo.app.presentation.views.web_views.BaseWebViewChromeClient
import com.braririo.app.presentation.views.web_views.BaseWebViewClient

class DefaultWebView : BaseWebView {

    /**
     * Each client is created on its first request and then reused, so repeated getter calls return
     * the same instance.
     */
    private var defaultClient: DefaultClient? = null
    private var defaultChromeClient: DefaultChromeClient? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun initDefaultClient() {
        defaultClient = DefaultClient()
    }

    private fun initDefaultChromeClient() {
        defaultChromeClient = DefaultChromeClient()
    }

    override fun getWebClient(): BaseWebViewClient {
        if (defaultClient == null) initDefaultClient()
        // The elvis throw only satisfies the nullable type, because the line above has just
        // assigned the field.
        return defaultClient ?: throw NullPointerException()
    }

    override fun getChromeClient(): BaseWebViewChromeClient {
        if (defaultChromeClient == null) initDefaultChromeClient()
        return defaultChromeClient ?: throw NullPointerException()
    }

    /**
     * Each setter replaces the previous handler rather than adding another one.
     */
    fun setOnTitleChangedListener(titleChanged: (String) -> Unit) {
        defaultChromeClient?.let {
            it.titleChanged = titleChanged
        }
    }

    fun setOnOpenImage(openImage: (valueCallback: ValueCallback<Uri>, acceptType: Int) -> Unit) {
        defaultChromeClient?.let {
            it.openImage = openImage
        }
    }

    fun setOnOpenFile(openFile: (valueCallback: ValueCallback<Uri>, acceptType: Int) -> Unit) {
        defaultChromeClient?.let {
            it.openFile = openFile
        }
    }

    fun setOnOpenShowFileChooser(openShowFileChooser: (valueCallback: ValueCallback<Array<Uri>>) -> Unit) {
        defaultChromeClient?.let {
            it.openShowFileChooser = openShowFileChooser
        }
    }
}
