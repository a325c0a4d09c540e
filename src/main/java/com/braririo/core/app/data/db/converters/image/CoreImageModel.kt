/*
 * A Gson-mapped image reference whose getPath joins folder and file with no separator, so "img/"
 * and "a.png" give "img/a.png"; it throws if either is null.
 */
package com.braririo.core.app.data.db.converters.image

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CoreImageModel : CoreBaseModel() {
    @Expose
    @SerializedName("file")
    var file: String? = null

    @Expose
    @SerializedName("folder")
    var folder: String? = null

    fun getPath(): String = folder!! + file!!
}
