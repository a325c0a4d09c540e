package com.braririo.app.presentation.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

class HtmlUtils {

    /**
     * Internal variable used to know when we don't need to apply a formatting
     * in the method Html.fromHtml
     */
    private val NOT_APPLY = -9

    fun fromHtml(text: String): Spanned {
        // NOT_APPLY makes the other overload use FROM_HTML_MODE_LEGACY on API 24+.
        return fromHtml(text.replace("\\\\&#039;".toRegex(), "'"), NOT_APPLY)
    }


    fun fromHtml(text: String, format: Int): Spanned {
        var text = text
        // The regex matches a literal backslash followed by "&#039;", an escaped apostrophe
        // entity, and writes a plain apostrophe.
        text = text.replace("\\\\&#039;".toRegex(), "'").trim { it <= ' ' }
        if (text.endsWith("\r")) {
            val lastIndex = text.lastIndexOf("\r")
            text = text.substring(0, lastIndex)
        } else if (text.endsWith("\r\n")) {
            val lastIndex = text.lastIndexOf("\r\n")
            text = text.substring(0, lastIndex)
        }
        if (format == REMOVE_PARAGRAPH) {
            // Unwraps only when there is exactly one <p> and a </p> after it. "<p>Hi</p>" becomes
            // "Hi", and text after the last </p> is dropped.
            if (text.indexOf("<p>") != -1 && text.indexOf("<p>") == text.lastIndexOf("<p>")
                && text.lastIndexOf("</p>") >= text.indexOf("<p>") + "<p>".length
            ) {
                text = text.substring(
                    text.indexOf("<p>") + "<p>".length,
                    text.lastIndexOf("</p>")
                )
            }
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                text,
                if (format == NOT_APPLY || format == REMOVE_PARAGRAPH) Html.FROM_HTML_MODE_LEGACY else format
            )
        } else {
            // Below API 24 the format argument is not used.
            Html.fromHtml(text)
        }
    }

    fun removeHtml(html: String): String {
        var html = html
        // Every complete tag becomes a space.
        html = html.replace("<(.*?)\\>".toRegex(), " ")
        // A '<' with no '>' before the line end is replaced up to and including the newline.
        html = html.replace("<(.*?)\\\n".toRegex(), " ")
        // Replaces the first remaining '>' and the text before it on that line.
        html = html.replaceFirst("(.*?)\\>".toRegex(), " ")
        html = html.replace("&nbsp;".toRegex(), " ")
        // "&amp;" becomes a space, not "&".
        html = html.replace("&amp;".toRegex(), " ")
        html = html.replace("\\\\&#039;".toRegex(), "'")
        return html.trim { it <= ' ' }
    }

    companion object {
        // Special format where Paragraph informations will be removed.
        const val REMOVE_PARAGRAPH = -11
    }
}
