/*
 * Gson-mapped reset-password response with error and message string lists, both empty by default.
 */
package com.braririo.core.modules.reset_password.data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreResultResetPasswordModel(
    @SerializedName("errors")
    @Expose
    val errors: List<String> = ArrayList(),
    @SerializedName("messages")
    @Expose
    val messages: List<String> = ArrayList()
): CoreBaseModel() {

    fun hasErrors() = errors.isNotEmpty()

    /**
     * Success depends only on errors; messages are ignored, and hasErrors is always its exact
     * opposite.
     */
    fun isSuccessful() = errors.isEmpty()
}
