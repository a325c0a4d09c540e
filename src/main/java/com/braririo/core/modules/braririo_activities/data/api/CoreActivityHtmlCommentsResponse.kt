/*
 * Holds one HTML comments string in all, empty until setHtmlComments replaces it.
 */
package com.braririo.core.modules.braririo_activities.data.api

class CoreActivityHtmlCommentsResponse {
    var all: String = ""

    fun setHtmlComments(htmlComments: String) {
        this.all = htmlComments
    }
}
