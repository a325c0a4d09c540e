package com.braririo.core.modules.zone_data.data.api.models

import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.zone_data.data.repositories.ZoneModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Clase que se encarga de exponer los datos de la respuesta de una zona por la API.
 *
 * @property zone el nombre de la zona actual
 * @property url la url de la zona, se convierte en absoluta al obtener la zona
 * @property imageSlugZone el slug de código con el que se sirve la imagen de la zona
 * @property cities lista de ciudades de la zona
 */

class ZoneResponseModel(
    @Expose
    @SerializedName("zone")
    private val zone: String,

    @Expose
    @SerializedName("url")
    private var url: String,

    @Expose
    @SerializedName("urlTranslated")
    private val urlTranslated: String,

    @Expose
    @SerializedName("imageSlugZone")
    private val imageSlugZone: String,

    @Expose
    @SerializedName("destinations")
    val cities: List<CoreCityModel>

) : CoreBaseModel() {

    fun getZone(language: String): ZoneModel {

        // Relative urls become absolute, e.g. "/zone" with "es" becomes "<urlTarget>/es/zone". The
        // url is overwritten, so a later call keeps the first language prefix.
        if (url.isNotEmpty() && !url.contains(coreUrlUtils.urlTarget)) {
            url = "${coreUrlUtils.urlTarget}/${language}${url}"
        }

        // The single imageSlugZone fills both the city and country image slugs.
        return ZoneModel(
            url = url,
            name = zone,
            urlTranslated = urlTranslated,
            imageSlugCity = imageSlugZone,
            imageSlugCountry = imageSlugZone,
            language = language
        )
    }
}
