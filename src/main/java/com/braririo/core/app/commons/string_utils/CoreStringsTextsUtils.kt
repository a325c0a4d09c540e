/*
 * Adds case-insensitive checks for localized checkout words and checkout confirmation URLs, plus
 * accent stripping, on top of StringsTexts. The two relative paths are read from Android string
 * resources through the inherited context each time they are accessed.
 */
package com.braririo.core.app.commons.string_utils

import com.braririo.core.R
import com.braririo.core.app.commons.text.StringsTexts
import com.braririo.kosmo.lowerCase
import java.text.Normalizer

open class CoreStringsTextsUtils : StringsTexts() {
    override val activitiesPathRelative: String get() = context.getString(R.string.url_partial_activities)
    override val transferPathRelative: String get() = context.getString(R.string.url_partial_transfers_with_start_slash)

    /**
     * The language code is lower-cased before matching, and the text is compared ignoring case.
     * Any unlisted code, "en" included, falls back to "checkout". For example, ("ES", "COMPRA")
     * gives true.
     */
    fun isPurchase(language: String, text: String): Boolean {
        return when (language.lowerCase()) {
            "it" -> "acquisto".equals(text, true)
            "es" -> "compra".equals(text, true)
            "fr" -> "achat".equals(text, true)
            "pt" -> "compra".equals(text, true)
            else -> "checkout".equals(text, true)
        }
    }

    /**
     * This is a plain substring test, so the path matches anywhere in the URL, query included. The
     * literals equal the CHECKOUT_CONFIRMATION values in Texts.
     */
    fun isCheckoutConfirmation(url: String): Boolean {
        return url.contains("/checkout/confirmation")
                || url.contains("/compra/confirmacion")
                || url.contains("/achat/confirmation")
                || url.contains("/acquisto/conferma")
                || url.contains("/compra/confirmacao")
    }

    fun toAscii(src: String):String {
        var src = src
        // NFD splits an accented letter into its base letter and a combining mark, so the regex
        // below removes only the mark. For example, "confirmação" becomes "confirmacao".
        // Characters with no decomposition, such as "ß", are dropped whole.
        src = Normalizer.normalize(src, Normalizer.Form.NFD)
        src = src.replace(Regex("[^\\p{ASCII}]"), "")// para quitar prácticamente todos los acentos
        return src
    }
}
