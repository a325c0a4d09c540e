/*
 * Token response mapped from the JSON fields token and expiresIn, with expiresIn as a Joda
 * LocalDateTime. Both values go to CoreAuthTokenResponse.
 */
package com.braririo.core.modules.auth.data.api

import com.braririo.core.modules.location_activity.data.api.CoreAuthTokenResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDateTime

class AuthTokenResponse(
    @Expose
    @SerializedName("token")
    override val token: String,
    @Expose
    @SerializedName("expiresIn")
    override val expiresIn: LocalDateTime
) : CoreAuthTokenResponse(token, expiresIn)
