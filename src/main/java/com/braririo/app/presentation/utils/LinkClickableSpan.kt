/*
 * Link span that sends clicks with its URL to a listener instead of opening it, and draws the link
 * without underline.
 */
package com.braririo.app.presentation.utils

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

class LinkClickableSpan(
    private val listener: Listener,
    private val url: String
) : URLSpan(url) {
    interface Listener {
        fun onClick(url: String?)
    }

    override fun onClick(view: View) {
        listener.onClick(url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

}
