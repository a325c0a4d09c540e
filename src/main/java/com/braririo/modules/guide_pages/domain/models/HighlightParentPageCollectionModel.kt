package com.braririo.modules.guide_pages.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A highlight section: a title over a list of highlighted pages, the first one's image on top. */
class HighlightParentPageCollectionModel : CollectionPageModel() {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("items")
    var items: MutableList<HighlightItemPageCollectionModel>? = null

    @Expose
    @SerializedName("masterCollectionId")
    private var masterCollectionId: String? = null

    override fun getMasterCollectionId() = masterCollectionId
    override fun setMasterCollectionId(id: String?) {
        masterCollectionId = id
    }
}
