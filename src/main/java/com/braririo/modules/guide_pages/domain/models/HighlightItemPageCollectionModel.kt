/*
 * Holds one highlight item page read through Gson field names, plus a child order and a parent
 * highlight id that carry no JSON annotations.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HighlightItemPageCollectionModel : BaseModel() {
    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("title")
    @Expose
    lateinit var title: String

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null

    @SerializedName("shortDescription")
    @Expose
    var shortDescription: String? = null

    var childItemOrder = 0
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var parentHighlightId: String
}
