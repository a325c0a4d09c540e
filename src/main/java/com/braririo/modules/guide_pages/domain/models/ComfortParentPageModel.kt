/*
 * Gson model of a comfort section. The JSON items map to comfortItems. masterCollectionId stays
 * private and is reached only through the CollectionPageModel overrides, so code holding the base
 * type can still read and set it.
 */
package com.braririo.modules.guide_pages.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A "comfort" section: one card for each of its pages. */
class ComfortParentPageModel(
    @Expose
    @SerializedName("items")
    var comfortItems: MutableList<ComfortItemPageModel>? = null
) : CollectionPageModel() {
    @Expose
    @SerializedName("masterCollectionId")
    private var masterCollectionId: String? = null

    override fun getMasterCollectionId() = masterCollectionId
    override fun setMasterCollectionId(id: String?) {
        masterCollectionId = id
    }
}
