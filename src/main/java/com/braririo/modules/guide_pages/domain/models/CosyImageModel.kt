package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One picture row of a cosy image section, leading to the page [slug]. */
class CosyImageModel(
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("shortDescription")
    var shortDescription: String? = null,
    @Expose
    @SerializedName("slug")
    var slug: String? = null
) : BaseModel()
