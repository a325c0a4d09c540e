/*
 * Holds one HTML prices string in all, empty until setHtmlPrices replaces it.
 */
package com.braririo.core.modules.braririo_activities.data.api

class CoreActivityHtmlPricesResponse {

    var all: String = ""

    fun setHtmlPrices(htmlPrices: String) {
        this.all = htmlPrices
    }

}
