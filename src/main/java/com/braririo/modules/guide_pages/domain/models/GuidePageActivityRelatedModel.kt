package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** An activity shown with a guide page, by the activity's absolute url. */
class GuidePageActivityRelatedModel(
    @Expose
    @SerializedName("url")
    var urlAbsolute: String = ""
) : BaseModel()
