package com.braririo.modules.gallery.domain

import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.braririo.modules.guide_pages.domain.models.CollectionPageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A gallery section of a guide page: its pictures, opened full screen from the page. */
class GalleryModel(
    @Expose
    @SerializedName("items")
    var galleryItems: List<GalleryImageModel> = emptyList()
) : CollectionPageModel() {
    @Expose
    @SerializedName("masterCollectionId")
    private var masterCollectionId: String? = null

    override fun getMasterCollectionId() = masterCollectionId
    override fun setMasterCollectionId(id: String?) {
        masterCollectionId = id
    }
}
