/*
 * Holds one child menu entry that Gson fills from the id, title, slug, order and shortTitle keys.
 * parentId, updatedAt and language carry no @Expose or name mapping.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class ChildMenuPageModel : BaseModel {
    @Expose
    @SerializedName("id")
    lateinit var id: String

    @Expose
    @SerializedName("title")
    lateinit var title: String
    var parentId: String? = null

    @Expose
    @SerializedName("slug")
    lateinit var slug: String
    var updatedAt: Date? = null

    @Expose
    @SerializedName("order")
    var order = 0

    @Expose
    @SerializedName("shortTitle")
    var shortTitle: String? = null
    var language: String? = null

    constructor() : super()

    /**
     * Sets only title and slug, so reading id before it is assigned throws.
     */
    @Deprecated("")
    constructor(title: String, url: String, options: List<ChildMenuPageModel>) : super() {
        this.title = title
        slug = url
    }
}
