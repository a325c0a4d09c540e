/*
 * Base for the items of a guide page collection, holding the parent page id and a sort order,
 * while subclasses provide the master collection id.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class CollectionPageModel : BaseModel(), Comparable<CollectionPageModel> {
    @Expose
    @SerializedName("parentPageId")
    lateinit var parentPageId: String

    @Expose
    @SerializedName("order")
    open var order = 0
    abstract fun getMasterCollectionId(): String?
    abstract fun setMasterCollectionId(id: String?)

    /**
     * Lower order sorts first, so order 2 against 5 returns -1. Equal orders return 0, so a stable
     * sort keeps their insertion order.
     */
    public override fun compareTo(o: CollectionPageModel): Int {
        return if (order < o.order) GREATER else if (order > o.order) LESS else EQUALS
    }

    companion object {
        private const val GREATER = -1
        private const val EQUALS = 0
        private const val LESS = 1
    }
}
