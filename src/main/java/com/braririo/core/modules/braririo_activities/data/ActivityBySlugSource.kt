/*
 * Resolves one activity from a full URL or a bare slug: it reads the row from the local DAO for
 * the current language and refetches from the API when the cache is empty or the first row is
 * older than a week. shouldFetch does more than decide, because it parses the URL, or the cached
 * row's urlAbsolute, into the language, city and activity fields. createApiCall and
 * processResponseForDb read those fields, so shouldFetch must run before either, since lateinit
 * fields throw when read unset. The fetched activity is stamped with the current time, processed
 * for the current language and city, and inserted back through the DAO.
 */
package com.braririo.core.modules.braririo_activities.data

import androidx.lifecycle.LiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.DbApiBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.modules.braririo_activity_details.data.api.CoreBraririoActivityResponseModel
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.kosmo.then
import java.util.Calendar

open class ActivityBySlugSource(private val repository: CoreAbsBraririoActivitiesRepository,
                             private val url: String,
                             executors: AppExecutors
)
    :
    DbApiBoundResource<List<LocalActivityModel>, CoreBraririoActivityResponseModel, LocalActivityModel>(executors)
{
    /**
     * Set only in shouldFetch; these three fields are the path parts of the API request.
     */
    private lateinit var language: String
    private lateinit var city: String
    private lateinit var activity: String

    override fun loadFromDb(): LiveData<List<LocalActivityModel>> {
        // A value with a slash is matched as a full urlAbsolute; a bare slug is passed with a
        // leading %, the SQL LIKE wildcard for any prefix.
        return if (url.contains("/"))
            repository.braririoActivityDao.getTranslatedFavouriteActivityByUrlAbsolute(
                CoreManager.languageUtils.currentLanguage,
                url
            )
        else
            repository.braririoActivityDao.getTranslatedFavouriteActivityByUrlAbsolute(
                CoreManager.languageUtils.currentLanguage,
                "%$url"
            )
    }

    override fun transformResultFromDb(model: List<LocalActivityModel>): LocalActivityModel? {
        // Only a row whose urlAbsolute equals url, or ends with the bare slug, is returned.
        return model.any().then(
            model.find { it.urlAbsolute == url || it.urlAbsolute?.endsWith("/$url") == true }
        )
    }

    override fun shouldFetch(model: List<LocalActivityModel>?):
        Boolean {
        val recentlyUpdated: Boolean
        val alternativeUrl : String
        val dbActivity = model
        // Empty cache: fetch, and parse the given url minus one trailing slash, so "a/b/" becomes
        // "a/b".
        if (dbActivity == null || dbActivity.isEmpty()) {
            recentlyUpdated = true
            alternativeUrl = if (url.endsWith("/"))
                url.substring(0, url.length - 1)
            else
                url
        } else {
            // Otherwise fetch only when the first cached row was updated before the one-week
            // cutoff, and parse that row's stored urlAbsolute rather than url.
            recentlyUpdated = dbActivity.first().updatedAt.before(
                Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, -1) }.time
            )
            alternativeUrl = dbActivity.first().urlAbsolute!!
        }
        // The last path segments hold language, city and activity slug
        val splittedUrl = alternativeUrl.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
        // dropLastWhile removes empty trailing parts; "a/b/c/en/rome/colosseum" splits into 6
        // parts, giving language en, city rome and activity colosseum.
        if (splittedUrl.size >= 6) {
            language = splittedUrl[splittedUrl.size - 3]
            city = splittedUrl[splittedUrl.size - 2]
            activity = splittedUrl[splittedUrl.size - 1]
        } else if (splittedUrl.size == 5) {
            language = splittedUrl[splittedUrl.size - 2]
            city = "general"
            activity = splittedUrl[splittedUrl.size - 1]
        } else {
            language = CoreManager.languageUtils.currentLanguage
            city = "general"
            activity = splittedUrl.lastOrNull() ?: url
        }

        Calendar.getInstance().add(Calendar.WEEK_OF_YEAR, -1)
        return recentlyUpdated
    }

    override fun createApiCall(): LiveData<ApiResponse<CoreBraririoActivityResponseModel>> {
        // Requests the activity by the parsed language, city and slug, with the current currency
        // code.
        return repository.api.getActivity(
            language, city, activity,
            CoreManager.currencyUtils.currentCurrencyCode
        )
    }

    override fun transformResultFromApi(model: CoreBraririoActivityResponseModel): LocalActivityModel? {
        // A response without an activity yields null; otherwise the API model is wrapped as is,
        // without the processing done in processResponseForDb.
        val localActivity = when (val apiModel = model.activity) {
            null -> null
            else -> {
                val activity = LocalActivityModel()
                activity.activity = apiModel
                activity
            }
        }

        return localActivity
    }

    override fun processResponseForDb(model: CoreBraririoActivityResponseModel):
        List<LocalActivityModel> {
        // The response, url and city are logged before the null check, so a recorded
        // missing-activity exception comes with the request that caused it.
        CoreManager.crashlytics.log("BraririoActivityResponseModel - $model")
        CoreManager.crashlytics.log("url - $url")
        CoreManager.crashlytics.log("city - $city")
        if (model.activity == null) {
            CoreManager.crashlytics.recordException(
                Exception("it.activity must not be null"))
        }
        return when (val it = model.activity) {
            // With no activity the result is an empty list, which saveCallResponse passes on to
            // insert.
            null -> emptyList()
            else -> {
                // Stamped as fresh, so shouldFetch doesn't fetch again on the saved row's emission.
                it.updatedAt = Calendar.getInstance().time
                val activity = LocalActivityModel()
                // Uses the city parsed in shouldFetch along with the current language.
                activity.activity = repository.processActivity(
                    CoreManager.languageUtils.currentLanguage,
                    city, it
                )
                listOf(activity)
            }
        }
    }

    override fun saveCallResponse(model: List<LocalActivityModel>) {
        // Stores only the processed activity held by each wrapper.
        repository.braririoActivityDao.insert(model.map { it.activity }.toMutableList())
    }

}
