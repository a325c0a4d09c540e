/*
 * Shows a TextPageModel's HTML in an inflated TextView. HtmlUtils converts the HTML to styled
 * text, then each URLSpan is swapped for a LinkClickableSpan over the same range with the same
 * flags. LinkMovementMethod makes those spans respond to taps.
 */
package com.braririo.app.presentation.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.braririo.R
import com.braririo.app.presentation.utils.HtmlUtils
import com.braririo.app.presentation.utils.LinkClickableSpan
import com.braririo.modules.guide_pages.domain.models.TextPageModel

import kotlin.LazyThreadSafetyMode

class TextCollectionView : LinearLayout {

    /**
     * Looked up on first access, after setup has inflated the layout. NONE skips synchronization,
     * so it is meant to be read from one thread only.
     */
    private val tvDescription: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tvDescription) }

    private var htmlUtils: HtmlUtils? = null

    /**
     * Every constructor inflates the layout and creates htmlUtils. setTextViewHTML depends on
     * both.
     */
    constructor(context: Context) : super(context) {
        setup()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        htmlUtils = HtmlUtils()

        // Inflates with this view as the parent, so tvDescription is found among its children.
        inflate(context, R.layout.view_text_collection, this)
    }

    fun setData(textPage: TextPageModel) {
        // text!! throws if the page has no text.
        setTextViewHTML(tvDescription, textPage.text!!)
    }

    protected fun setTextViewHTML(text: TextView, html: String) {
        val result: CharSequence = htmlUtils!!.fromHtml(html)
        val strBuilder = SpannableStringBuilder(result)
        val urls =
            strBuilder.getSpans(0, result.length, URLSpan::class.java)
        for (span in urls) {
            makeLinkClickable(strBuilder, span)
        }
        text.text = strBuilder
        text.movementMethod =
            LinkMovementMethod.getInstance()
    }

    protected fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
        // Start, end and flags are read before removeSpan, because they cannot be read from a span
        // once it is removed.
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val linkView = object : LinkClickableSpan.Listener {
            override fun onClick(url: String?) {
            }
        }
        // The new span keeps the original URL, and setSpan reuses the old range and flags, so the
        // linked text and its span behaviour stay the same.
        val clickable = LinkClickableSpan(linkView, span.url)
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }
}
