/*
 * Plain record for one stored favourite activity, keyed by slug, language, activityId and email.
 * The no-arg constructor keeps the defaults, so email falls back to ANONYMOUS_EMAIL.
 */
package com.braririo.core.modules.favourites.data.db

import java.util.Date

class CoreFavouriteActivityDbModel {
    var slug: String = ""
    var language: String = ""
    var activityId: Int = 0
    var email: String = ANONYMOUS_EMAIL

    var updatedAt: Date? = null

    constructor()

    constructor(slug: String, language: String, activityId: Int, email: String) {
        this.slug = slug
        this.language = language
        this.activityId = activityId
        this.email = email
    }

    companion object {
        const val ANONYMOUS_EMAIL = "anonymous"
    }

}
