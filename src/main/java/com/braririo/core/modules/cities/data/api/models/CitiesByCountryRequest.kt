/*
 * Turns a country URL into the two forms that CityDao.getCitiesByLanguageAndCountryFix takes: an
 * absolute URL built from coreUrlUtils.urlTarget and the language, and its last path segment with
 * a leading slash.
 */
package com.braririo.core.modules.cities.data.api.models

import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose

class CitiesByCountryRequest (
    @Expose
    val language: String,
    countryUrlAbsolute: String
) : CoreBaseModel(){

    /**
     * Property initializers run in declaration order, so this must stay above
     * countryUrlRelativeWithSlash, whose builder reads it; language is ready because it is a
     * constructor property.
     */
    @Expose
    val countryUrlAbsolute = buildCountryUrlAbsolute(countryUrlAbsolute)

    @Expose
    val countryUrlRelativeWithSlash = buildCountryWithSlash()

    private fun buildCountryUrlAbsolute(url: String): String {
        var result = url

        // Already absolute input is kept as given; otherwise "spain/" with language "es" becomes
        // urlTarget + "es/spain".
        if (!result.startsWith(coreUrlUtils.urlTarget)) {
            if (!result.startsWith("/")) {
                result = "/$result"
            }

            if (result.endsWith("/"))
                result = result.substring(0, result.length - 1)

            result = coreUrlUtils.urlTarget + language + result
        }

        return result
    }

    private fun buildCountryWithSlash(): String {
        val correctUrl =
            if (countryUrlAbsolute.endsWith("/"))
                countryUrlAbsolute.substring(0, countryUrlAbsolute.length - 1)
            else
                countryUrlAbsolute

        // Example: urlTarget + "es/spain" splits on "/" and yields "/spain".
        val urlPieces = correctUrl.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return "/${urlPieces[urlPieces.size - 1]}"
    }

}
