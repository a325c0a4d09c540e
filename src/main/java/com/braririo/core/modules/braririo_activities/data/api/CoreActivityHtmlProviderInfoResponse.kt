/*
 * Holds one HTML provider info string in all, empty until setHtmlProviderInfo replaces it.
 */
package com.braririo.core.modules.braririo_activities.data.api

class CoreActivityHtmlProviderInfoResponse {
    var all: String = ""

    fun setHtmlProviderInfo(htmlProviderInfo: String) {
        this.all = htmlProviderInfo
    }
}
