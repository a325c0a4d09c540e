package com.braririo.core.modules.location_activity.data.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Credentials of the app on the booking API, exchanged for a short-lived token.
 */
open class CoreAuthTokenRequestModel(
    @Expose @SerializedName("username") open val user: String,
    @Expose @SerializedName("password") open val pass: String
)
