/*
 * Gson model for the details HTML section, whose eleven nullable fragments are each read from
 * their own JSON key and joined by all.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BraririoActivityDetailsHtmlResponse(
    @Expose
    @SerializedName("initDiv")
    private val initDiv: String?,
    @Expose
    @SerializedName("duration")
    private val duration: String?,
    @Expose
    @SerializedName("lang")
    private val lang: String?,
    @Expose
    @SerializedName("included")
    private val included: String?,
    @Expose
    @SerializedName("notIncluded")
    private val notIncluded: String?,
    @Expose
    @SerializedName("advanced")
    private val advanced: String?,
    @Expose
    @SerializedName("voucherInfo")
    private val voucherInfo: String?,
    @Expose
    @SerializedName("accessibility")
    private val accessibility: String?,
    @Expose
    @SerializedName("instructions")
    private val instructions: String?,
    @Expose
    @SerializedName("help")
    private val help: String?,
    @Expose
    @SerializedName("endDiv")
    private val endDiv: String?
) : BaseResponse() {

    val all: String
        get() {
            // Appends the fragments in declaration order from initDiv to endDiv, skipping nulls
            // and adding no separator; initDiv "<div>", duration "2h" and endDiv "</div>" with all
            // others null give "<div>2h</div>", and all nulls give an empty string.
            var html = ""
            initDiv?.let { html += it }
            duration?.let { html += it }
            lang?.let { html += it }
            included?.let { html += it }
            notIncluded?.let { html += it }
            advanced?.let { html += it }
            voucherInfo?.let { html += it }
            accessibility?.let { html += it }
            instructions?.let { html += it }
            help?.let { html += it }
            endDiv?.let { html += it }
            return html
        }
}
