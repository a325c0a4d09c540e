/*
 * Models a guide page menu entry whose options form a tree of the same type, read from JSON
 * through Gson names. The properties options and children are two names for one list.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class MenuGuidePageModel : BaseModel() {
    @SerializedName("slug")
    @Expose
    lateinit var slug: String

    @SerializedName("title")
    @Expose
    lateinit var title: String

    @SerializedName("shortTitle")
    @Expose
    var shortTitle: String? = null

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null

    /**
     * The JSON key is "iconClass", but the Kotlin property is iconName.
     */
    @SerializedName("iconClass")
    @Expose
    var iconName: String? = null

    @SerializedName("order")
    @Expose
    var order = 0

    @SerializedName("options")
    @Expose
    @get:Deprecated("")
    var children: MutableList<MenuGuidePageModel>? = null

    /**
     * Reads and writes children directly, so both names always refer to the same list.
     */
    var options: MutableList<MenuGuidePageModel>?
        get() = children
        set(options) { this.children = options }

    @SerializedName("id")
    @Expose
    var id: String = ""
    var parentId: String = ""
    var urlRelative: String = ""
    var language: String? = null
    var parentSlug: String? = null

    var updatedAt: Date? = null

    /**
     * True for one or more children. A null or empty list gives false.
     */
    fun hasOptions(): Boolean {
        return children != null && !children!!.isEmpty()
    }
}
