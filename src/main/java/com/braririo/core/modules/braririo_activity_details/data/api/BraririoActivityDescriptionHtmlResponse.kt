/*
 * Gson model for the description HTML section, read from four JSON keys and exposed only through
 * all.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BraririoActivityDescriptionHtmlResponse(
    @Expose
    @SerializedName("initDiv")
    private val initDiv: String,
    @Expose
    @SerializedName("firstDescription")
    private val firstDescription: String,
    @Expose
    @SerializedName("mainDescription")
    private val mainDescription: String,
    @Expose
    @SerializedName("endDiv")
    private val endDiv: String
) : BaseResponse() {

    /**
     * Joins the four fragments in the order initDiv, firstDescription, mainDescription, endDiv
     * with nothing between them, so "<div>", "A", "B" and "</div>" give "<div>AB</div>".
     */
    val all: String
        get() = "$initDiv$firstDescription$mainDescription$endDiv"
}
