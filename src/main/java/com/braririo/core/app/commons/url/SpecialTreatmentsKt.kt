/*
 * Rewrites a response body by type. Search types go through treatSearch, and ANY_LIST wraps the
 * body, so "[1]" becomes { "results": [1]}.
 */
@file:JvmName("SpecialTreatmentsKt")

package com.braririo.core.app.commons.url

fun String.treatAs(type: SpecialTreatments.Type): String {
    var result = this
    when (type) {
        SpecialTreatments.Type.SEARCH_SHORT, SpecialTreatments.Type.SEARCH_ALL -> {
            result = SpecialTreatments.treatSearch(this)
        }
        SpecialTreatments.Type.ANY_LIST -> {
            result = "{ \"results\": $this}"
        }
    }
    return result
}
