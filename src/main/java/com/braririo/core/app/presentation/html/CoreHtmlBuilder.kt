/*
 * Wraps an HTML fragment into a complete page: a doctype, an html element tagged with the current
 * language, a fixed head with viewport, inline responsive styles and a stylesheet link, then a
 * white body holding the fragment. build joins these parts in that fixed order after first
 * rewriting the fragment's http references.
 */
package com.braririo.core.app.presentation.html

import com.braririo.core.app.commons.coreLanguageUtils

class CoreHtmlBuilder {
    fun build(body: String): String = "<!DOCTYPE html>\n" + getLanguage() + getHeadTemplate() + "<body " +
            "style=\"background-color: white\" class=\"app-detail-content\">${buildSecureBody(body)}" +
            "</body></html>"

    private fun buildSecureBody(body: String): String = body.replace("http:", "https:")

    private fun getLanguage(): String = "<html lang=\"${coreLanguageUtils.getCurrentLanguage()}\">\n"

    private fun getHeadTemplate() = "<head>\n" +
            "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=0\"/>\n" +
            "    <style>body {font-family: sans-serif;" +
            "font-size: 3.9vw;line-height: 160%;padding: 4.6875vw;margin: 0;}" +
            "@media screen and (max-width: 47.875em) and (min-aspect-ratio: 13/9), " +
            "screen and (min-width: 47.9375em) {body {font-size: 1rem;" +
            "padding: 0 1.5rem 0 1.5rem;line-height: 170%;}}</style>\n" +
            "    <link rel=\"stylesheet\" href=\"${CoreHtmlBuilder.URL_RELATIVE_CSS}\" media=\"all\"/>\n" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
            "</head>\n"

    companion object {
        private const val URL_RELATIVE_CSS = "/css/appActivityContent.min.css"
    }
}
