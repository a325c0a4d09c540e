/*
 * Room entity for the City table that Gson also fills from JSON, keyed by the absolute url.
 * Alongside the JSON fields it stores urlPartial, the last path segment of that url, derived by
 * extractUrlPartial through either the url setter or the urlPartial setter. Columns without
 * @Expose, such as the country, zone and language fields, must be set in code.
 */
package com.braririo.core.modules.cities.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.braririo.core.CoreManager
import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "City")
class CoreCityModel : CoreBaseModel() {

    @PrimaryKey
    @ColumnInfo(name = "url")
    @Expose
    @SerializedName(value = "url")
    var urlAbsolute: String = ""

    /**
     * Gson writes fields directly, so parsing JSON does not run this setter and urlPartial stays
     * empty until it is assigned.
     */
    var urlPartial: String = ""
        get() {
            return field
        }
        set(urlPartial) {
            // An empty value is replaced by the segment derived from urlAbsolute, so urlAbsolute
            // must be set first: with "a/es/madrid/" and "" this stores "madrid".
            field = if (urlPartial.isEmpty()) extractUrlPartial(urlAbsolute)
            else urlPartial
        }

    @Expose
    @SerializedName(value = "urlTranslated")
    var urlTranslated: String = ""

    @Expose
    @SerializedName(value = "name")
    var name: String? = null

    @Expose
    @SerializedName(value = "guideId")
    var guideId: String? = null

    @Expose
    @SerializedName(value = "guideUrl")
    var guideUrl: String? = null

    @Expose
    @SerializedName(value = "imageSlugCountry")
    var imageSlugCountry: String? = null

    @Expose
    @SerializedName(value = "imageSlugCity")
    var imageSlugCity: String? = null

    @Expose
    @SerializedName(value = "priority")
    var priority: Long = 0

    @Expose
    @SerializedName(value = "numActivities")
    var numActivities: Int = 0

    @Expose
    @SerializedName(value = "rating")
    var rating: Double = 0.0

    @Expose
    @SerializedName(value = "numReviews")
    var numReviews: Int = 0

    @Expose
    @SerializedName(value = "numPeople")
    var numPeople: Int = 0

    @Expose
    @SerializedName(value = "transfers")
    var transfers: Int = 0

    @Expose
    @SerializedName(value = "synonyms")
    var synonyms: String? = null

    @Expose
    @SerializedName(value = "latitud")
    var latitude: Double = 0.0

    @Expose
    @SerializedName(value = "longitud")
    var longitude: Double = 0.0

    var latitudeCosRad: Double = 0.0
    var latitudeSinRad: Double = 0.0
    var longitudeCosRad: Double = 0.0
    var longitudeSinRad: Double = 0.0

    var countryUrl: String? = null
    var zoneUrl: String? = null
    var zoneUrlTranslated: String? = null
    var countryUrlTranslated: String? = null

    var language: String? = null

    var countryName: String? = null
    var zoneName: String? = null

    /**
     * Setting urlAbsolute through this setter also keeps urlPartial in step; assigning urlAbsolute
     * directly does not.
     */
    var url: String
        get() = urlAbsolute
        set(urlAbsolute) {
            this.urlAbsolute = urlAbsolute
            this.urlPartial = extractUrlPartial(urlAbsolute) // extraemos la parte final
        }

    fun hasGuide(): Boolean {
        // A null or an empty guideId both count as having no guide.
        return guideId?.isNotEmpty() ?: false
    }

    private fun extractUrlPartial(urlAbsolute: String): String {
        if (urlAbsolute.isNotEmpty()) {
            // The end slash is removed and trailing empty pieces are dropped, so "a/b/" yields "b"
            // and a string without "/" is returned whole.
            val partialURL = CoreManager.urlUtils.removeEndSlash(urlAbsolute)

            // Cogemos la última parte
            val urlPieces = partialURL.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            return urlPieces[urlPieces.size - 1]
        }

        // An empty url gives an empty partial.
        return ""
    }
}
