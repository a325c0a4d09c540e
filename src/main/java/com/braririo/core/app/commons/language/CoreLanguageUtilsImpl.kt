/*
 * Answers language and region questions from the device's default locale, using its display
 * category on API 24 and later. The current language is the lowercased locale language, forced to
 * "es" for Galician, Basque and Catalan. It is replaced by the default language when it is not in
 * the supported list. The isCurrent checks compare that result ignoring case, while the
 * isXLanguage checks compare a given code exactly.
 */
package com.braririo.core.app.commons.language

import android.os.Build
import com.braririo.kosmo.lowerCase
import com.braririo.kosmo.upperCase
import java.util.Locale

open class CoreLanguageUtilsImpl(
    private val supportedLanguages: CoreSupportedLanguagesImpl = CoreSupportedLanguagesImpl()
) : CoreLanguageUtils {

    /**
     * Locale.Category exists only from API 24, so older devices read the plain default locale.
     */
    private fun getLanguageLocale(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Locale.getDefault(Locale.Category.DISPLAY).language.lowerCase()
        else
            Locale.getDefault().language.lowerCase()
    }

    /**
     * The country is uppercased on API 24 and later but lowercased below it, so callers must
     * compare ignoring case, as isCurrentCountryArgentina does.
     */
    private fun getLanguageRegion(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Locale.getDefault(Locale.Category.DISPLAY).country.upperCase()
        else
            Locale.getDefault().country.lowerCase()
    }

    /**
     * Example: a device set to "ca" gives "es", which is kept only if supportedLanguages lists it;
     * otherwise defaultLanguage is returned.
     */
    override fun getCurrentLanguage(): String {
        val appLanguage = if (isDialectForSpain())
            "es"
        else getLanguageLocale()

        return if (appLanguage !in supportedLanguages.supportedLanguages) {
            supportedLanguages.defaultLanguage
        } else {
            appLanguage
        }
    }

    //If device language is Catalan, Galician or Basque we have to force Spanish language
    private fun isDialectForSpain(): Boolean {
        return (getLanguageLocale() == "gl"
                || getLanguageLocale() == "eu"
                || getLanguageLocale() == "ca"
                )
    }

    override fun getSupportedLanguages(): List<String> {
        return supportedLanguages.supportedLanguages
    }

    override fun isCurrentEnglish(): Boolean {
        return getCurrentLanguage().equals("en", ignoreCase = true)
    }

    override fun isCurrentSpanish(): Boolean {
        return getCurrentLanguage().equals("es", ignoreCase = true)
    }

    override fun isCurrentCountryArgentina(): Boolean {
        return getLanguageRegion().equals("AR", ignoreCase = true)
    }

    override fun isCurrentFrench(): Boolean {
        return getCurrentLanguage().equals("fr", ignoreCase = true)
    }

    override fun isCurrentItalian(): Boolean {
        return getCurrentLanguage().equals("it", ignoreCase = true)
    }

    override fun isCurrentPortuguese(): Boolean {
        return getCurrentLanguage().equals("pt", ignoreCase = true)
    }

    /**
     * Case-sensitive, so "EN" gives false here, while isCurrentEnglish ignores case.
     */
    override fun isEnglishLanguage(lang: String): Boolean {
        return lang.equals("en", ignoreCase = false)
    }

    override fun isSpanishLanguage(lang: String): Boolean {
        return lang.equals("es", ignoreCase = false)
    }

    override fun isFrenchLanguage(lang: String): Boolean {
        return lang.equals("fr", ignoreCase = false)
    }

    override fun isItalianLanguage(lang: String): Boolean {
        return lang.equals("it", ignoreCase = false)
    }

    override fun isPortugueseLanguage(lang: String): Boolean {
        return lang.equals("pt", ignoreCase = false)
    }

    /**
     * Checks the raw device language rather than getCurrentLanguage. A Catalan device therefore
     * gets Locale.ENGLISH unless "ca" itself is supported, even though its current language is
     * "es".
     */
    override fun getCurrentLocale(): Locale{
        return if(getSupportedLanguages().contains(getLanguageLocale()))
            Locale.getDefault()
        else
            Locale.ENGLISH
    }
}
