/*
 * Holds the user and password pair that Gson turns into a login body with keys "user" and "pass".
 */
package com.braririo.core.modules.user.data.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreLoginRequest(@Expose @SerializedName("user") internal var user: String, @Expose @SerializedName("pass") internal var password: String)
