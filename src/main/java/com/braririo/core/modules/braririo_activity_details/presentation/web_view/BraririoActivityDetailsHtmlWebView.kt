/*
 * Web view for activity-detail HTML that sends link taps to a callback supplied by the host. Its
 * LinkWebViewClient passes each URL to navigateToUrlRelativeCallback and returns the URL
 * unchanged. Until setLinkWebViewCallback is called, the callback does nothing.
 */
package com.braririo.core.modules.braririo_activity_details.presentation.web_view

import android.content.Context
import android.util.AttributeSet

import com.braririo.core.app.presentation.web_views.abs.AbsWebView
import com.braririo.core.app.presentation.web_views.default_web_view.DefaultChromeClient
import com.braririo.core.app.presentation.web_views.link_web_view.LinkWebViewClient

class BraririoActivityDetailsHtmlWebView : AbsWebView<LinkWebViewClient, DefaultChromeClient> {

	/**
	 * Defaults to a no-op, so links followed before a callback is set have no effect.
	 */
	private var navigateToUrlRelativeCallback: (urlRelative: String) -> Unit = {}

	private fun navigateToUrl(url: String) {
		navigateToUrlRelativeCallback(url)
	}

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override fun getWebClientImpl(): LinkWebViewClient {
		return LinkWebViewClient { url ->
			navigateToUrl(url)

			return@LinkWebViewClient url
		}
	}

	override fun getChromeClientImpl(): DefaultChromeClient {
		return DefaultChromeClient()
	}

	fun setLinkWebViewCallback(navigateToUrlRelative: (urlRelative: String) -> Unit) {
		navigateToUrlRelativeCallback = navigateToUrlRelative
	}
}
