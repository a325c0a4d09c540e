/*
 * Makes one blocking HTTP call for a city's activities. Each activity is tagged with the language
 * and its absolute URL, and each of its categories gets a language-specific id and a join row. The
 * three lists are then written through their DAOs. An exception from the call is logged and ends
 * the run. A reply without a body or results also ends it, and nothing is written in either case.
 */
package com.braririo.core.modules.braririo_activities_offline.data

import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.modules.braririo_activities.data.db.CoreBraririoActivityDao
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.braririo_activities_categories.data.BraririoActivityCategoryDao
import com.braririo.core.modules.braririo_activities_categories.data.models.CoreActivityCategoryModel
import com.braririo.core.modules.categories.data.CoreCategoryModel
import com.braririo.core.modules.categories.data.db.CategoryDao
import com.braririo.kosmo.lowerCase
import timber.log.Timber

/**
 * Downloads the activities of one city in one language, on the thread that runs it, and stores
 * them with their categories for offline use. A failed call leaves the stored rows as they were.
 */
class CoreDownloadActivitiesTask(
    private val api: CoreApiEndPoint,
    private val activityDao: CoreBraririoActivityDao,
    private val categoryDao: CategoryDao,
    private val activityCategoryDao: BraririoActivityCategoryDao,
    private val cityUrl: String,
    private val citySlug: String,
    private val language: String
) : Runnable {

    override fun run() {
        val response = try {
            api.getActivitiesShortDescriptionByCityBackground(language, citySlug).execute()
        } catch (e: Exception) {
            Timber.tag("CoreDownloadActivitiesTask").w(e, "activities of $cityUrl not downloaded")
            return
        }
        // Retrofit's execute() does not throw on HTTP error codes; body() is null for those, so a
        // non-success reply ends the run here.
        val results = response.body()?.results ?: return

        val activities = mutableListOf<CoreBraririoActivityModel>()
        val categories = mutableListOf<CoreCategoryModel>()
        val activitiesCategories = mutableListOf<CoreActivityCategoryModel>()
        for (activity in results) {
            // The language is stored on each activity because the stored rows are later filtered
            // by the language column.
            activity.language = language
            activity.urlAbsolute = coreUrlUtils.getActivityUrlAbsolute(activity.urlRelative)
            activity.categories?.forEach {
                // The id is categoryId, an underscore, then language.lowerCase(); for example,
                // categoryId 12 gives "12_" followed by that string. The same id goes on the
                // category and on its join row, which keeps the two linked.
                it.id = "${it.categoryId}_${language.lowerCase()}"
                it.language = language
                // urlAbsolute was set just above, and the join row keys on it, so that assignment
                // must come before this line.
                activitiesCategories.add(CoreActivityCategoryModel(activity.urlAbsolute, it.id))
                // A category shared by several activities is added once per activity, so the list
                // can hold repeats of the same id.
                categories.add(it)
            }
            activities.add(activity)
        }

        // Activities and categories are written before the join rows that refer to them.
        activityDao.insert(activities)
        categoryDao.insertCategories(categories)
        activityCategoryDao.insert(activitiesCategories)
    }
}
