/*
 * Holds prices HTML that has no JSON-mapped field; all stays null until setPricesHtml assigns it.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse

class BraririoActivityPricesHtmlResponse : BaseResponse() {

    var all: String? = null
        private set

    fun setPricesHtml(pricesHtml: String) {
        this.all = pricesHtml
    }
}
