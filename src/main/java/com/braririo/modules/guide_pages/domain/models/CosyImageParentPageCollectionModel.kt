package com.braririo.modules.guide_pages.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A "cosy" section with images: a tag title over one picture row for each of its pages. */
class CosyImageParentPageCollectionModel(
    @Expose
    @SerializedName("tagTitle")
    var tagTitle: String? = null,
    @Expose
    @SerializedName("items")
    var cosyImgItems: MutableList<CosyImageModel>? = null
) : CollectionPageModel() {
    @Expose
    @SerializedName("masterCollectionId")
    private var masterCollectionId: String? = null

    override fun getMasterCollectionId() = masterCollectionId
    override fun setMasterCollectionId(id: String?) {
        masterCollectionId = id
    }
}
