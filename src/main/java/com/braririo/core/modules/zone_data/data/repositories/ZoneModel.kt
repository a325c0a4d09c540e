package com.braririo.core.modules.zone_data.data.repositories

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Modelo de datos para gestionar el contenido de las zonas dentro
 * de los flujos de la app y la base de datos.
 *
 * @property url, url absoluta de la zona
 * @property name, nombre de la zona
 * @property urlTranslated, slug de la zona
 * @property imageSlugCity, slug de la imagen de la ciudad
 * @property imageSlugCountry, slug de la imagen del país
 * @property language, lenguaje del slug
 */
class ZoneModel(
    @Expose
    @SerializedName("url")
    var url: String,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("urlTranslated")
    var urlTranslated: String? = null,

    @Expose
    @SerializedName("imageSlugZone")
    var imageSlugCity: String? = null,

    @Expose
    @SerializedName("imageSlugZone")
    var imageSlugCountry: String? = null,

    @Expose
    var language: String? = null
) : CoreBaseModel()
