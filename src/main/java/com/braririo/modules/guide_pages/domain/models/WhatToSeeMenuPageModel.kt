/*
 * A menu page node for the what-to-see guide, built from a MenuGuidePageModel or from a title,
 * slug and sublist, and filled by Gson through its annotated fields. Child pages sit in one
 * nullable options list. The options accessors, the children property and addOptions all read,
 * replace or grow that same reference. Attached favourite pages sit in a second list that is
 * created on first use. hasChildren answers from the options list and treats null and empty alike.
 */
package com.braririo.modules.guide_pages.domain.models

import com.braririo.app.commons.logger
import com.braririo.app.data.models.BaseModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class WhatToSeeMenuPageModel : BaseModel {

    @SerializedName("id")
    @Expose
    lateinit var id: String

    var parentId: String? = null

    @SerializedName("order")
    @Expose
    var order : Int = 0

    @SerializedName("title")
    @Expose
    var title: String

    @SerializedName("slug")
    @Expose
    var slug: String

    @Expose
    var imageUrl: String? = null

    @SerializedName("shortTitle")
    @Expose
    var shortTitle: String? = null

    var language: String? = null

    var updatedAt: Date? = null

    @SerializedName("options")
    @Expose
    private var options: MutableList<WhatToSeeMenuPageModel>? = null

    /**
     * False both when options was never set and when it is an empty list.
     */
    fun hasChildren(): Boolean = options?.isNotEmpty() ?: false

    private var favouritePages: MutableList<FavouritePageModel>? = null

    /**
     * Alias over options: the getter hands back the same list object, so changes made through it
     * also show in getOptions.
     */
    var children: MutableList<WhatToSeeMenuPageModel>?
        get() = options
        set(value) {
            options = value
        }

    @Deprecated("")
    constructor(title: String, url: String, options: MutableList<WhatToSeeMenuPageModel>) {
        this.title = title
        this.slug = url
        this.options = options
    }

    /**
     * Copies only scalar fields, so options and favouritePages stay null until set or added and
     * hasChildren starts out false.
     */
    constructor(menuPage: MenuGuidePageModel) {
        this.id = menuPage.id
        this.parentId = menuPage.parentId
        this.order = menuPage.order
        this.title = menuPage.title
        this.slug = menuPage.slug
        this.imageUrl = menuPage.imageUrl
        this.shortTitle = menuPage.shortTitle
        this.language = menuPage.language
        this.updatedAt = menuPage.updatedAt
    }

    fun getOptions(): MutableList<WhatToSeeMenuPageModel>? {
        return options
    }

    fun setOptions(options: MutableList<WhatToSeeMenuPageModel>) {
        this.options = options
    }

    fun getFavouritePages(): MutableList<FavouritePageModel>? {
        return favouritePages
    }

    fun setFavouritePages(favouritePages: MutableList<FavouritePageModel>) {
        this.favouritePages = favouritePages
    }

    fun addGuidePage(guidePage: FavouritePageModel) {
        logger.e("kiwi before addGuidePage ---> ${guidePage.title}")
        // Creates the list on first use; later pages are appended in call order, and duplicates
        // are kept.
        if (favouritePages == null) favouritePages = mutableListOf()
        favouritePages!!.add(guidePage)
        logger.e("kiwi after addGuidePage ---> ${guidePage.title}")
    }

    fun addOptions(whatToSeeMenuPageModel: WhatToSeeMenuPageModel) {
        if (options == null) options = mutableListOf()
        options!!.add(whatToSeeMenuPageModel)
    }

}
