/*
 * Search result parsed by Gson that exposes a cleaned URL and an HTML-decoded name over the raw
 * fields, plus a type code that callers test through the is- flags. When the type is still -1,
 * autoCalculateType fills it in from whether a name and a country name are present.
 */
package com.braririo.core.app.data.models

import com.braririo.kosmo.decodeHtmlText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SearchResult() {

    var url: String
        get() {
            // Falls back to destUrl, or an empty string, when no URL is set; one trailing slash is
            // dropped, so "a/b/" reads as "a/b".
            return if (rawUrl.isEmpty()) destUrl.orEmpty()
            else if (rawUrl.endsWith("/")) rawUrl.substring(0, rawUrl.length - 1)
            else rawUrl
        }

        set(url) {
            rawUrl = if (url.endsWith("/")) url.substring(0, url.length - 1)
            else url
        }

    var name: String
        set(name) {
            rawName = decodeHtmlText(name)
        }
        get() = decodeHtmlText(rawName)

    @Expose
    var destName: String? = null
    @Expose
    var destUrl: String? = null
    @Expose
    var type: Int = -1
    @Expose
    @SerializedName("name")
    private var rawName: String = ""
    @Expose
    @SerializedName("url")
    private var rawUrl: String = ""
    @Expose
    @SerializedName("countryName")
    var countryName: String? = null
    @Expose
    @SerializedName("countryUrl")
    var countryUrl: String? = null

    companion object {

        const val TYPE_INVALID = -1
        const val TYPE_COUNTRY = 1
        const val TYPE_ZONE = 2
        const val TYPE_CITY = 3
        const val TYPE_ACTIVITY = 4
    }

    val isCity: Boolean
        get() {
            return type == TYPE_CITY
        }

    val isCountry: Boolean
        get() {
            return type == TYPE_COUNTRY
        }

    val isZone: Boolean
        get() {
            return type == TYPE_ZONE
        }

    val isAcitvityDetails: Boolean
        get() {
            return type == TYPE_ACTIVITY
        }

    fun autoCalculateType() {

        val countryNameIsEmpty = countryName.isNullOrEmpty()

        // Keeps a type that is already set, so only -1 is recomputed.
        if (type != TYPE_INVALID) {
            return
        }

        // A name and a country name together give city; no country name gives zone; a country name
        // without a name gives country.
        if (!rawName.isNullOrEmpty() && !countryNameIsEmpty) {
            type = TYPE_CITY
        } else {
            type = if (countryNameIsEmpty) {
                TYPE_ZONE
            } else {
                TYPE_COUNTRY
            }
        }
    }
}
