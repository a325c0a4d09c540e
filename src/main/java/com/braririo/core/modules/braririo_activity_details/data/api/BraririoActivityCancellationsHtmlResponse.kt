/*
 * Gson model for the cancellation-policy HTML, read from the cancelPolicy JSON key and exposed as
 * all.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BraririoActivityCancellationsHtmlResponse(
    @Expose
    @SerializedName("cancelPolicy")
    val all: String
) : BaseResponse()
