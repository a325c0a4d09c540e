package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A place near a guide page: its relative url, title and distance as text (e.g. "300 m"). */
class NearbyPlaceModel(
    @Expose
    @SerializedName("url")
    var url: String = "",
    @Expose
    @SerializedName("title")
    var title: String = "",
    @Expose
    @SerializedName("distance")
    var distance: String = ""
) : BaseModel()
