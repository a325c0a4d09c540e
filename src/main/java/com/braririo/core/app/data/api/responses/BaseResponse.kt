/*
 * Gson-mapped base for API response bodies that carry error and message lists; a response counts
 * as successful exactly when its error list is empty.
 */
package com.braririo.core.app.data.api.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class BaseResponse : Serializable {
    @SerializedName("errors")
    @Expose
    val errors: List<String> = ArrayList()
    @SerializedName("messages")
    @Expose
    val messages: List<String> = ArrayList()

    fun hasErrors(): Boolean = errors.isNotEmpty()

    fun isSuccessful(): Boolean = errors.isEmpty()
}
