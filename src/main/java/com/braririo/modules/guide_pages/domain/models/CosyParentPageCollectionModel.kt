/*
 * Gson model of a cosy section: the JSON "items" array fills cosyItems, and the id of the
 * collection it belongs to sits in a private field behind the CollectionPageModel accessors.
 */
package com.braririo.modules.guide_pages.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A "cosy" section: one row for each of its pages. */
class CosyParentPageCollectionModel(
    @Expose
    @SerializedName("items")
    var cosyItems: MutableList<CosyItemPageModel>? = null
) : CollectionPageModel() {
    @Expose
    @SerializedName("masterCollectionId")
    private var masterCollectionId: String? = null

    override fun getMasterCollectionId() = masterCollectionId
    override fun setMasterCollectionId(id: String?) {
        masterCollectionId = id
    }
}
