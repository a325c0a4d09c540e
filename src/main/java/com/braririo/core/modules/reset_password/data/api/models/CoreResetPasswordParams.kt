/*
 * Request body for a password reset; Gson writes the email under the "email" field.
 */
package com.braririo.core.modules.reset_password.data.api.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoreResetPasswordParams(
    @SerializedName("email")
    @Expose
    val email: String
): CoreBaseModel()
