package com.braririo.core.app.data.api.responses

import com.braririo.core.modules.user.data.models.CoreUserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of the log in, sign up, social and edit user calls: the user with its session token, or
 * null with the reasons in errors.
 */
class CoreLoginResponse : BaseResponse() {
    @SerializedName("user")
    @Expose
    var userModel: CoreUserModel? = null
}
