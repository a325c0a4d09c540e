/*
 * Holds one cosy item page with Gson-annotated fields plus unannotated order, parent id and child
 * order; isValid checks title first, so a null or empty title returns false without reading the
 * lateinit slug.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CosyItemPageModel: BaseModel() {

    //region Variables

    @Expose
    @SerializedName("slug")
    lateinit var slug: String

    @Expose
    @SerializedName("imageUrl")
    lateinit var imageUrl: String

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null

    @Expose
    @SerializedName("shortDescription")
    var shortDescription: String? = null

    @Expose
    @SerializedName("icon")
    var icon: String? = null

    var order: Int = 0

    /**
     * Reading it while unassigned throws, which isValid does once title and slug are non-empty.
     */
    lateinit var parentComfortId: String

    var childItemOrder: Int = 0

    //endregion

    //region Method

    fun isValid() = !title.isNullOrEmpty() && slug.isNotEmpty() && parentComfortId.isNotEmpty()

    //endregion
}
