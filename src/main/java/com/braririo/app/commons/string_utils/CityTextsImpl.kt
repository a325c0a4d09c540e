/*
 * Implements each lookup as a when over the lowercased code that matches "it", "fr" and "pt".
 * Anything else, including "en", an empty string or an unknown code, falls to the ES constants.
 */
package com.braririo.app.commons.string_utils

import java.util.Locale

class CityTextsImpl : CityTexts {
    override fun getUrlCity(language: String): String {
        // Lowercasing uses the device locale, so "FR" becomes "fr" and matches. Under a Turkish
        // locale, though, "IT" lowercases to a dotless i and falls through to ES.
        return when (language.lowercase(Locale.getDefault())) {
            "it" -> Texts.IT.GUIDE_URL
            "fr" -> Texts.FR.GUIDE_URL
            "pt" -> Texts.PT.GUIDE_URL
            else -> Texts.ES.GUIDE_URL
        }
    }

    override fun getUrlActivities(language: String): String {
        // Example: "fr" yields FR.ACTIVITIES_URL, then a slash, then "malte", which appends the
        // city segment to the French activities path.
        return when (language.lowercase(Locale.getDefault())) {
            "it" -> "${Texts.IT.ACTIVITIES_URL}/${Texts.IT.CITY_NAME}"
            "fr" -> "${Texts.FR.ACTIVITIES_URL}/${Texts.FR.CITY_NAME}"
            "pt" -> "${Texts.PT.ACTIVITIES_URL}/${Texts.PT.CITY_NAME}"
            else -> "${Texts.ES.ACTIVITIES_URL}/${Texts.ES.CITY_NAME}"
        }
    }

    override fun getCityName(language: String): String {
        return when(language.lowercase(Locale.getDefault()))
        {
            "it" -> Texts.IT.CITY_NAME
            "fr" -> Texts.FR.CITY_NAME
            "pt" -> Texts.PT.CITY_NAME
            else -> Texts.ES.CITY_NAME
        }
    }
}
