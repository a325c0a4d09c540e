/*
 * Models a menu page with child pages of its own type. It is filled either by Gson through the
 * no-argument constructor, or by the deprecated constructor that sets title, slug and children.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuPageModel : BaseModel {
    @SerializedName("slug")
    @Expose
    lateinit var slug: String

    @SerializedName("title")
    @Expose
    lateinit var title: String

    @SerializedName("shortTitle")
    @Expose
    var shortTitle: String? = null

    @SerializedName("order")
    @Expose
    var order = 0

    @SerializedName("options")
    @Expose
    var children: List<MenuPageModel>? = null

    @SerializedName("id")
    @Expose
    lateinit var id: String
    lateinit var parentId: String

    constructor()

    /**
     * The url argument goes into slug. The id and parentId properties stay unset, so reading them
     * throws.
     */
    @Deprecated("")
    constructor(title: String, url: String, children: List<MenuPageModel>) {
        this.title = title
        slug = url
        this.children = children
    }

    /**
     * Needs at least two children, so a single child gives false.
     */
    fun hasChildren(): Boolean {
        return children != null && children!!.size > 1
    }
}
