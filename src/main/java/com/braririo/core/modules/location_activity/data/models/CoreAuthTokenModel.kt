/*
 * Holds the same token, expiry and JSON keys as CoreAuthTokenResponse, but as a model extending
 * CoreBaseModel rather than BaseResponse.
 */
package com.braririo.core.modules.location_activity.data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDateTime

open class CoreAuthTokenModel(
    @SerializedName("token")
    @Expose
    open val token: String,
    @SerializedName("expiresIn")
    @Expose
    open val expiresIn: LocalDateTime
): CoreBaseModel()
