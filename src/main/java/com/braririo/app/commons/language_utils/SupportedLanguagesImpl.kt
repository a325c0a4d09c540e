/*
 * Fixes the supported language codes to es, fr, it and pt, with "es" and country "ES" as the
 * defaults.
 */
package com.braririo.app.commons.language_utils

import com.braririo.core.app.commons.language.CoreSupportedLanguagesImpl

class SupportedLanguagesImpl : CoreSupportedLanguagesImpl() {
    override fun getSupportedLanguages(): List<String> = listOf("es", "fr", "it", "pt")
    override fun getDefaultCountry(): String = "ES"
    override fun getDefaultLanguage(): String = "es"
}
