/*
 * Gson model for the activity object, holding firstDescription plus six nested section responses.
 * It offers one getter per section, each returning that section's joined HTML through its all
 * property; provider info is read from the provider_faqs key.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BraririoActivityHtmlResponse(
    @Expose
    @SerializedName("firstDescription")
    val firstDescription: String?,
    @Expose
    @SerializedName("description_html")
    private val descriptionHtml: BraririoActivityDescriptionHtmlResponse,
    @Expose
    @SerializedName("details")
    private val detailsHtml: BraririoActivityDetailsHtmlResponse,
    @Expose
    @SerializedName("cancellations")
    private val cancellationsHtml: BraririoActivityCancellationsHtmlResponse?,
    @Expose
    @SerializedName("prices")
    private val pricesHtml: BraririoActivityPricesHtmlResponse,
    @Expose
    @SerializedName("comments")
    private val commentsHtml: CoreBraririoActivityCommentsHtmlResponse,
    @Expose
    @SerializedName("provider_faqs")
    private val providerInfoHtml: CoreBraririoActivityProviderInfoHtmlResponse
) : BaseResponse() {

    fun getDescriptionHtml() = descriptionHtml.all

    fun getDetailsHtml() = detailsHtml.all

    /**
     * Cancellations is the only nullable section here; when it is absent this getter returns an
     * empty string instead of null.
     */
    fun getCancellationsHtml(): String {
        cancellationsHtml?.let {
            return it.all ?: ""
        }
        return ""
    }

    /**
     * Prices, comments and provider info come from types whose all stays null until their setter
     * runs, so these three getters can return null.
     */
    fun getPricesHtml() = pricesHtml.all

    fun getCommentsHtml() = commentsHtml.all

    fun getProviderInfoHtml() = providerInfoHtml.all
}
