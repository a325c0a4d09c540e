package com.braririo.core.app.presentation.web_views.default_web_view

import com.braririo.core.app.presentation.web_views.abs.AbsWebChromeClient

/**
 * The chrome client of the app's web pages: progress, title and file choosers through the
 * callbacks of AbsWebChromeClient.
 */
open class DefaultChromeClient : AbsWebChromeClient()
