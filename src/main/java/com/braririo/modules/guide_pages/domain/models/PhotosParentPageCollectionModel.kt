/*
 * Gson model of a photos section. The JSON "title" fills title, and "items" fills photos as
 * gallery images. "masterCollectionId" lands in a private field, which is read and written only
 * through the overridden CollectionPageModel getter and setter.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.core.modules.bookings.bookings_activity_details.presentation.GalleryImageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A photos section: a title over a list of pictures. */
class PhotosParentPageCollectionModel : CollectionPageModel() {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("items")
    var photos: MutableList<GalleryImageModel>? = null

    @Expose
    @SerializedName("masterCollectionId")
    private var masterCollectionId: String? = null

    override fun getMasterCollectionId() = masterCollectionId
    override fun setMasterCollectionId(id: String?) {
        masterCollectionId = id
    }
}
