/*
 * Carries a token and its expiry as a response that Gson maps from the JSON keys token and
 * expiresIn. Both fields keep @Expose, so Gson still includes them when set to skip unannotated
 * fields.
 */
package com.braririo.core.modules.location_activity.data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDateTime

open class CoreAuthTokenResponse(
    @SerializedName("token")
    @Expose
    open val token: String,
    @SerializedName("expiresIn")
    @Expose
    open val expiresIn: LocalDateTime
) : BaseResponse()
