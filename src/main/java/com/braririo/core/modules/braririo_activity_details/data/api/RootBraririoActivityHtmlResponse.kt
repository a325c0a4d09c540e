/*
 * Top-level Gson wrapper whose activity key holds the HTML sections; the repository hands
 * braririoActivityDetails to fillWithHtml.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RootBraririoActivityHtmlResponse(
    @Expose
    @SerializedName("activity")
    val braririoActivityDetails: BraririoActivityHtmlResponse
) : BaseResponse()
