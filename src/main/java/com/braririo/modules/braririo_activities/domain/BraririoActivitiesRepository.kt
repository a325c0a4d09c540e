package com.braririo.modules.braririo_activities.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.sqlite.db.SimpleSQLiteQuery
import com.braririo.core.CoreManager
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.modules.guide_pages.domain.models.GuidePageActivityRelatedModel

/**
 * The app's activities: the core repository with the app's activity URLs.
 */
class BraririoActivitiesRepository : CoreAbsBraririoActivitiesRepository() {

    /**
     * The site's activity pages live at <base>/<language>/<city>/<activity>, the form deep links,
     * search slugs and the shipped guide use; the API's relative url holds city and activity.
     */
    override fun buildAbsoluteUrl(baseUrl: String, relativeUrl: String, language: String, cityName: String): String =
        baseUrl.removeSuffix("/") + "/" + language + CoreManager.urlUtils.getUrlRelative(relativeUrl)

    /**
     * The stored activities of a guide page's related urls, in the current language, each with its
     * favourite flag; follows the activities table.
     */
    fun getFavouriteActivitiesRelated(activitiesRelated: List<GuidePageActivityRelatedModel>): LiveData<CoreResource<List<LocalActivityModel>>> {
        val urls = activitiesRelated.map { it.urlAbsolute }
        val query = SimpleSQLiteQuery(
            "SELECT activities.*, (SELECT EXISTS (SELECT 1 FROM favourite_activities WHERE activities.urlAbsolute LIKE favourite_activities.slug)) AS favourite " +
                "FROM activities WHERE activities.urlAbsolute IN (${urls.joinToString(",") { "?" }}) AND activities.language LIKE ? GROUP BY activities.id",
            (urls + CoreManager.languageUtils.currentLanguage).toTypedArray()
        )
        return Transformations.map(braririoActivityDao.getListFavouriteActivitiesRelated(query)) { CoreResource.success(it) }
    }
}
