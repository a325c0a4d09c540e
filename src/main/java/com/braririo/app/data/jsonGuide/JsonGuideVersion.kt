/*
 * Holds one fixed Long constant in the companion object of a deprecated interface that has no
 * members.
 */
package com.braririo.app.data.jsonGuide

@Deprecated(message = "Don't use")
interface JsonGuideVersion {

    companion object {
        val JSON_GUIDE_VERSION : Long = 20190913L
    }
}
