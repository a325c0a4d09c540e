package com.braririo.modules.braririo_activities.domain

import com.braririo.core.CoreManager
import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository

/**
 * The app's activities: the core repository with the app's activity URLs.
 */
class BraririoActivitiesRepository : CoreAbsBraririoActivitiesRepository() {

    override fun buildAbsoluteUrl(baseUrl: String, relativeUrl: String, language: String, cityName: String): String =
        CoreManager.urlUtils.getActivityUrlAbsolute(baseUrl, relativeUrl)
}
