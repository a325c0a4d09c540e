/*
 * Holds one gallery image mapped by Gson: the JSON keys filename, title and alt become the
 * relative URL, title and optional alt text, and alt defaults to null.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.presentation

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GalleryImageModel(

    @Expose
    @SerializedName("filename")
    val urlRelative: String,

    @Expose
    @SerializedName("title")
    val title: String,

    @Expose
    @SerializedName("alt")
    val alt: String? = null) : CoreBaseModel()
