/*
 * Maps a language code to a city name and guide URLs. The default methods resolve the current
 * language through getLanguageUtils() and pass it to the three abstract lookups an implementer
 * supplies. The search defaults skip language entirely and read Texts.Default directly.
 */
package com.braririo.app.commons.string_utils

import com.braririo.app.commons.getLanguageUtils
import com.braririo.app.commons.language_utils.SupportedLanguagesImpl

interface CityTexts {
    fun getCurrentCityName(): String {
        return getCityName(getLanguageUtils().getCurrentLanguage())
    }

    fun getDefaultCityNameSearch(): String {
        return Texts.Default.CITY_NAME_SEARCH
    }
    fun getDefaultCountryNameSearch(): String {
        return Texts.Default.COUNTRY_NAME_SEARCH
    }
    fun getCurrentUrlCity(): String
    {
        return getUrlCity(getLanguageUtils().getCurrentLanguage())
    }
    fun getCurrentUrlActivities(): String {
        return getUrlActivities(getLanguageUtils().getCurrentLanguage())
    }
    fun getDefaultUrlActivities(): String
    {
        // Uses the default language from SupportedLanguagesImpl instead of the current one, so the
        // result stays the same whatever language the user has chosen.
        return getUrlActivities(SupportedLanguagesImpl().getDefaultLanguage())
    }
    fun getUrlCity(language: String): String
    fun getUrlActivities(language: String): String

    fun getCityName(language: String): String
}
