/*
 * Gathers a guide page's collection items into one list per concrete type and returns them as a
 * single flat list. Items come in through addCollection, which picks the matching typed add by
 * runtime type, or through the typed add overloads directly. collections then joins the eight
 * lists.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.braririo.modules.gallery.domain.GalleryModel

class CollectionGuidePageModel : BaseModel() {
    var comfortList: MutableList<ComfortParentPageModel> = ArrayList()
    var textPageList: MutableList<TextPageModel> = ArrayList()
    var galleryList: MutableList<GalleryModel> = ArrayList()
    var cosyList: MutableList<CosyParentPageCollectionModel> = ArrayList()
    var cosyImageList: MutableList<CosyImageParentPageCollectionModel> = ArrayList()
    var compactList: MutableList<CompactParentPageCollectionModel> = ArrayList()
    var photosList: MutableList<PhotosParentPageCollectionModel> = ArrayList()
    var highlightList: MutableList<HighlightParentPageCollectionModel> = ArrayList()

    /**
     * Builds a new list on each read in a fixed type order (comfort, text, gallery, cosy, cosy
     * image, compact, photos, highlight), not by order. For example, a highlight item with order 1
     * and a comfort item with order 9 come out comfort first, so callers that need order must
     * sort, which compareTo supports. Changing the returned list leaves the eight lists untouched.
     */
    val collections: List<CollectionPageModel>
        get() {
            val finalCollections = ArrayList<CollectionPageModel>()
            finalCollections.addAll(comfortList)
            finalCollections.addAll(textPageList)
            finalCollections.addAll(galleryList)
            finalCollections.addAll(cosyList)
            finalCollections.addAll(cosyImageList)
            finalCollections.addAll(compactList)
            finalCollections.addAll(photosList)
            finalCollections.addAll(highlightList)
            return finalCollections
        }

    /**
     * The first matching type check wins, and an item of any other subtype is dropped without
     * notice. Duplicates are kept, since every add appends.
     */
    fun addCollection(collectionPage: CollectionPageModel) {
        if (collectionPage is ComfortParentPageModel) add(collectionPage) else if (collectionPage is TextPageModel) add(collectionPage) else if (collectionPage is CosyParentPageCollectionModel) add(collectionPage) else if (collectionPage is CosyImageParentPageCollectionModel) add(collectionPage) else if (collectionPage is CompactParentPageCollectionModel) add(collectionPage) else if (collectionPage is PhotosParentPageCollectionModel) add(collectionPage) else if (collectionPage is HighlightParentPageCollectionModel) add(collectionPage) else if (collectionPage is GalleryModel) add(collectionPage)
    }

    fun add(galleryPage: GalleryModel) {
        galleryList.add(galleryPage)
    }

    fun add(comfortPage: ComfortParentPageModel) {
        comfortList.add(comfortPage)
    }

    fun add(textPage: TextPageModel) {
        textPageList.add(textPage)
    }

    fun add(cosyPage: CosyParentPageCollectionModel) {
        cosyList.add(cosyPage)
    }

    fun add(cosyImagePage: CosyImageParentPageCollectionModel) {
        cosyImageList.add(cosyImagePage)
    }

    fun add(compactPage: CompactParentPageCollectionModel) {
        compactList.add(compactPage)
    }

    fun add(photoPage: PhotosParentPageCollectionModel) {
        photosList.add(photoPage)
    }

    fun add(highlightPage: HighlightParentPageCollectionModel) {
        highlightList.add(highlightPage)
    }
}
