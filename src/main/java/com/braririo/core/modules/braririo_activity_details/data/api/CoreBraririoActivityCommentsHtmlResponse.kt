/*
 * Holds comments HTML that has no JSON-mapped field; all stays null until setCommentsHtml assigns
 * it.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse

class CoreBraririoActivityCommentsHtmlResponse : BaseResponse() {

    var all: String? = null
        private set

    fun setCommentsHtml(commentsHtml: String) {
        this.all = commentsHtml
    }
}
