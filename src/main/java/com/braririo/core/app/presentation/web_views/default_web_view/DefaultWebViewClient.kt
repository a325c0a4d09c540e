package com.braririo.core.app.presentation.web_views.default_web_view

import com.braririo.core.app.presentation.web_views.abs.AbsWebViewClient

/**
 * The web client of the app's plain web pages: the callbacks of AbsWebViewClient, set by the
 * screen that shows the page.
 */
open class DefaultWebViewClient : AbsWebViewClient()
