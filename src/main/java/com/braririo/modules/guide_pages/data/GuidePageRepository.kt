/*
 * Serves guide pages from the local database only. Each query is wrapped in a DbBoundResource that
 * runs on the shared executors and publishes a CoreResource through LiveData. Results pass through
 * unchanged. Deleting a language's pages calls the DAO directly on the caller's thread.
 */
package com.braririo.modules.guide_pages.data

import androidx.lifecycle.LiveData
import com.braririo.app.commons.getDatabase
import com.braririo.app.commons.getExecutors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.CoreManager
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.data.db.GuidePageDao
import com.braririo.modules.guide_pages.domain.models.GuidePageModel

class GuidePageRepository: BaseRepository() {

    val dao: GuidePageDao

    init {
        dao = getDatabase().guidePageDao
    }

    fun getGuidePage(slug: String): LiveData<CoreResource<GuidePageModel>> =

        object : DbBoundResource<GuidePageModel, GuidePageModel>(getExecutors()) {

            override fun loadRequestDataFromDb() = dao.getGuidePage(slug)

            // Identity transform: the database row type is already the model handed to observers.
            override fun transformResultFromDb(model: GuidePageModel) = model

        }.asLiveData()

    fun filterBy(queryText: String): LiveData<CoreResource<List<GuidePageModel>>> =

            object : DbBoundResource<List<GuidePageModel>, List<GuidePageModel>>(getExecutors()) {

                // The search is limited to the current language. The query is wrapped in %
                // wildcards for a substring match, so "park" becomes "%park%" and matches any text
                // that contains it.
                override fun loadRequestDataFromDb() = dao.filterBy(CoreManager.getLanguageUtils()
                    .getCurrentLanguage(), "%$queryText%")

                override fun transformResultFromDb(model: List<GuidePageModel>) = model

            }.asLiveData()

    fun removeOfflineGuidePagesByLanguage(language: String) {

        dao.deleteAllGuidePages(language)
    }
}
