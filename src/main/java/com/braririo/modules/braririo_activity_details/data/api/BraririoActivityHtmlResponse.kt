/*
 * Gson model for an activity's HTML sections. Each section is a private nested object, and a
 * getter returns its all value. Only firstDescription is exposed directly.
 */
package com.braririo.modules.braririo_activity_details.data.api

import com.braririo.app.data.api.models.BaseResponse
import com.braririo.core.modules.braririo_activity_details.data.api.BraririoActivityDetailsHtmlResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BraririoActivityHtmlResponse : BaseResponse() {
    @SerializedName("description_html")
    @Expose
    private val descriptionHtml: BraririoActivityDescriptionHtmlResponse? = null

    @SerializedName("cancellations")
    @Expose
    private val cancellationsHtml: BraririoActivityCancellationsHtmlResponse? = null

    @SerializedName("details")
    @Expose
    private val detailsHtml: BraririoActivityDetailsHtmlResponse? = null

    @SerializedName("firstDescription")
    @Expose
    val firstDescription: String? = null

    @SerializedName("prices")
    @Expose
    private val pricesHtml: BraririoActivityPricesHtmlResponse? = null

    @SerializedName("comments")
    @Expose
    private val commentsHtml: BraririoActivityCommentsHtmlResponse? = null

    /**
     * Description, details, prices and comments use !!, so their getters throw
     * NullPointerException if that key was missing or null.
     */
    fun getDescriptionHtml(): String = descriptionHtml!!.all
    fun getDetailsHtml(): String = detailsHtml!!.all
    /**
     * Cancellations is the only section that tolerates absence, returning an empty string.
     */
    fun getCancellationsHtml(): String = cancellationsHtml?.all ?: ""
    /**
     * The prices all value goes through toString, so its text form is returned whatever its type.
     */
    fun getPricesHtml(): String = pricesHtml!!.all.toString()
    fun getCommentsHtml(): String = commentsHtml!!.all
}
