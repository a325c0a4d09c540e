/*
 * Holds provider-info HTML that has no JSON-mapped field; all stays null until setProviderInfoHtml
 * assigns it.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse

class CoreBraririoActivityProviderInfoHtmlResponse : BaseResponse() {

    var all: String? = null
        private set

    fun setProviderInfoHtml(providerInfoHtml: String) {
        this.all = providerInfoHtml
    }
}
