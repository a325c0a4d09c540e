/*
 * Gson model of a compact section, filled from title, items and masterCollectionId. The id is
 * private and reached only through the CollectionPageModel accessors.
 */
package com.braririo.modules.guide_pages.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A compact section: a title over short links to its pages. */
class CompactParentPageCollectionModel : CollectionPageModel() {
    @Expose
    @SerializedName("title")
    var title: String? = null

    /**
     * Holds CosyItemPageModel entries and stays null when the JSON carries no items key.
     */
    @Expose
    @SerializedName("items")
    var items: MutableList<CosyItemPageModel>? = null

    @Expose
    @SerializedName("masterCollectionId")
    private var masterCollectionId: String? = null

    override fun getMasterCollectionId() = masterCollectionId
    override fun setMasterCollectionId(id: String?) {
        masterCollectionId = id
    }
}
