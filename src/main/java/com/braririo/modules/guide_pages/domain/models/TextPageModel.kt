/*
 * Gson model of a text section: the JSON "text" fills text, and "masterCollectionId" goes into a
 * private field that the CollectionPageModel overrides read and write.
 */
package com.braririo.modules.guide_pages.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A text (HTML) section of a guide page. */
class TextPageModel(
    @Expose
    @SerializedName("text")
    var text: String? = null
) : CollectionPageModel() {
    @Expose
    @SerializedName("masterCollectionId")
    private var masterCollectionId: String? = null

    override fun getMasterCollectionId() = masterCollectionId
    override fun setMasterCollectionId(id: String?) {
        masterCollectionId = id
    }
}
