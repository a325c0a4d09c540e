/*
 * Describes a country read from JSON by Gson, with counts, a rating, image slugs and its cities.
 * Each @Expose field maps to the key in its @SerializedName, so name reads "country" and cities
 * reads "destinations". language has neither annotation, so a Gson set to require @Expose skips
 * it.
 */
package com.braririo.core.modules.countries.data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys missing from the
 * JSON keep these defaults.
 */
class CoreCountryModel(
    @Expose
    @SerializedName("url")
    var url: String = "",
    @Expose
    @SerializedName("country")
    var name: String? = null,
    @Expose
    @SerializedName("urlTranslated")
    var urlTranslated: String = "",
    @Expose
    @SerializedName("imageSlugCity")
    var imageSlugCity: String? = null,
    @Expose
    @SerializedName("imageSlugCountry")
    var imageSlugCountry: String? = null,
    @Expose
    @SerializedName("transfers")
    var transfers: Int = 0,
    @Expose
    @SerializedName("numActivities")
    var numActivities: Int = 0,
    @Expose
    @SerializedName("numPeople")
    var numPeople: Int = 0,
    @Expose
    @SerializedName("numReviews")
    var numReviews: Int = 0,
    @Expose
    @SerializedName("rating")
    var rating: Double = 0.0,
    @Expose
    @SerializedName("guide")
    var guide: String? = null,
    @Expose
    @SerializedName("destinations")
    var cities: List<CoreCityModel>? = null,

    var language: String? = null
) : CoreBaseModel()
