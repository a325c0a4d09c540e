package com.braririo.modules.braririo_activities.domain

import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository

/**
 * The app's activities: an activity's absolute url is its relative url on the site's base url.
 */
class BraririoActivitiesRepository : CoreAbsBraririoActivitiesRepository() {

    override fun buildAbsoluteUrl(baseUrl: String, relativeUrl: String, language: String, cityName: String): String =
        coreUrlUtils.getActivityUrlAbsolute(baseUrl, relativeUrl)
}
