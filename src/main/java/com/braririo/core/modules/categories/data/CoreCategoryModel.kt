/*
 * Maps a category from JSON through Gson, with the JSON "id" value landing in categoryId; id is a
 * transient field, so Gson leaves it at its empty default.
 */
package com.braririo.core.modules.categories.data

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CoreCategoryModel : CoreBaseModel() {

    /**
     * Not serialized (transient); the JSON "id" value is read into categoryId instead.
     */
    @Transient
    var id: String = ""

    @Expose
    @SerializedName("id")
    var categoryId: String = ""

    @Expose
    @SerializedName("slug")
    var slug: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("priority")
    var priority: String? = null

    var language: String = ""
}
