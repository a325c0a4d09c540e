/*
 * Loads the activities named in a campaign request's urlActivities, serving rows from the local
 * DAO and calling the newsletter API when the cache is empty or stale. Cached rows are rebuilt for
 * the current language before they are returned. shouldFetch copies the cached rows into the
 * activities field, and both API transforms pass that field with the fetched results to
 * processFavouriteActivities, so the field holds data only after shouldFetch has seen a non-empty
 * cache. saveCallResponse writes the merged result back through the same DAO.
 */
package com.braririo.core.modules.braririo_activities.data

import androidx.lifecycle.LiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.DbApiBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.modules.braririo_activities.data.api.models.CollectionResponseActivitiesModel
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.newsletter.data.api.models.CampaignRequestModel
import java.util.Calendar

open class ActivitiesByUrlAbsoluteSource(private val repository: CoreAbsBraririoActivitiesRepository,
                                      private val campaignRequest: CampaignRequestModel,
                                      executors: AppExecutors)
    :
    DbApiBoundResource<List<LocalActivityModel>, CollectionResponseActivitiesModel, List<LocalActivityModel>>(
        executors
    ) {

    /**
     * Cached models collected by shouldFetch and read by both API transforms; each non-empty
     * shouldFetch call appends to it rather than replacing it.
     */
    private val activities: MutableList<LocalActivityModel> = mutableListOf()

    override fun loadFromDb(): LiveData<List<LocalActivityModel>> {
        // The query is keyed by the request given at construction, so the cached set always
        // follows that campaign's urlActivities.
        return repository.braririoActivityDao.getFavouriteActivitiesByUrls(campaignRequest.urlActivities)
    }

    override fun transformResultFromDb(model: List<LocalActivityModel>):
        List<LocalActivityModel>? {
        // This local list shadows the field, so models rebuilt here never reach the list that the
        // API transforms read.
        val activities: MutableList<LocalActivityModel> = mutableListOf()
        for (localActivityModel in model) {
            val localActivity = LocalActivityModel()
            // Each stored activity goes through processActivityWithUrlAbsolute with the current
            // language and is put into a new LocalActivityModel, not the stored one.
            localActivity.activity = repository.processActivityWithUrlAbsolute(
                CoreManager.languageUtils.currentLanguage,
                localActivityModel.activity
            )
            // Every model rebuilt from the cache keeps its stored favourite flag.
            localActivity.isFavourite = localActivityModel.isFavourite
            activities.add(localActivity)
        }
        return activities
    }

    override fun shouldFetch(model: List<LocalActivityModel>?): Boolean {
        // A null or empty cache skips the block and returns true, so the API is called.
        val recentlyUpdated = model == null || model.isEmpty()
        // With a non-empty cache, one stale row is enough: with now at day 10 the cutoff is day 3,
        // so a row updated on day 2 returns true even if every other row is from day 9.
        if (!recentlyUpdated) {
            // model!! holds because this branch runs only when model is non-null and non-empty.
            activities.addAll(model!!)
            // Refetch when any cached activity is older than one week
            return activities.any { it.updatedAt.before(
                Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, -1) }.time
            ) }
        }
        return true
    }

    override fun createApiCall(): LiveData<ApiResponse<CollectionResponseActivitiesModel>> {
        // The whole campaign request is sent together with the current language.
        return repository.api.getActivitiesNewsletter(
            CoreManager.languageUtils.currentLanguage, campaignRequest
        )
    }

    override fun transformResultFromApi(model: CollectionResponseActivitiesModel):
        List<LocalActivityModel>? {
        // Makes the same call with the same inputs as processResponseForDb, merging the cached
        // list from shouldFetch with the fetched results.
        return repository.processFavouriteActivities(activities, model.results)
    }

    override fun processResponseForDb(model: CollectionResponseActivitiesModel): List<LocalActivityModel> {
        return repository.processFavouriteActivities(activities, model.results)
    }

    override fun saveCallResponse(model: List<LocalActivityModel>) {
        // Only the wrapped activity of each model is passed to insert, so isFavourite is not part
        // of what is saved.
        repository.braririoActivityDao.insert(model.map { it.activity }.toMutableList())
    }

}
