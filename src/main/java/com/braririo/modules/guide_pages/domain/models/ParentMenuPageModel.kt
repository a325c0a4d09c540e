/*
 * Models a top-level menu page whose options are MenuGuidePageModel entries, with the same two
 * construction paths and child check as MenuPageModel.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ParentMenuPageModel : BaseModel {
    @SerializedName("slug")
    @Expose
    lateinit var slug: String

    @SerializedName("title")
    @Expose
    lateinit var title: String

    /**
     * Unlike the nullable shortTitle in the other models, this one is lateinit, so reading it
     * before it is set throws.
     */
    @SerializedName("shortTitle")
    @Expose
    lateinit var shortTitle: String

    @SerializedName("id")
    @Expose
    lateinit var id: String

    @SerializedName("order")
    @Expose
    var order = 0

    @SerializedName("options")
    @Expose
    var children: MutableList<MenuGuidePageModel>? = null

    constructor()

    @Deprecated("")
    constructor(title: String, url: String, children: MutableList<MenuGuidePageModel>) {
        this.title = title
        slug = url
        this.children = children
    }

    /**
     * False when there is no child or only one child.
     */
    fun hasChildren(): Boolean {
        return children != null && children!!.size > 1
    }
}
