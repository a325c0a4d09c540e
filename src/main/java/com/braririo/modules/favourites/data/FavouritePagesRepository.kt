/*
 * Serves read-only queries for favourite guide pages. Each query is wrapped in a new
 * DbBoundResource that runs on the app executors and is returned as its LiveData. Every call
 * builds a separate resource, so callers do not share results. loadRequestDataFromDb picks the
 * GuidePageDao query, and transformResultFromDb passes the database model through unchanged, since
 * the stored and returned types are both FavouritePageModel.
 */
package com.braririo.modules.favourites.data

import androidx.lifecycle.LiveData

import com.braririo.app.commons.getDatabase
import com.braririo.app.commons.getExecutors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.CoreManager
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.modules.guide_pages.data.db.GuidePageDao
import com.braririo.modules.what_to_see.domain.FavouritePageModel

class FavouritePagesRepository : BaseRepository() {
    private val dao : GuidePageDao = getDatabase().guidePageDao

    /**
     * Unlike the location queries, this one takes no language argument.
     */
    fun getOnlyFavouriteGuidePages() = object : DbBoundResource<List<FavouritePageModel>,List<FavouritePageModel>>(getExecutors()) {

        override fun loadRequestDataFromDb(): LiveData<List<FavouritePageModel>> {
            return dao.getOnlyFavouriteGuidePages()
        }

        override fun transformResultFromDb(model: List<FavouritePageModel>): List<FavouritePageModel> {
            return model
        }

    }.asLiveData()

    fun getFavouritePagesWithLocation() = object : DbBoundResource<List<FavouritePageModel>,List<FavouritePageModel>>(getExecutors()) {

        override fun loadRequestDataFromDb(): LiveData<List<FavouritePageModel>> {
            // The language is read when the query is built, so the returned LiveData stays bound
            // to that value even if the current language changes later.
            val lang = CoreManager.languageUtils.getCurrentLanguage()
            return dao.getFavouriteGuidePagesWithLocation(lang)
        }

        override fun transformResultFromDb(model: List<FavouritePageModel>): List<FavouritePageModel> {
            return model
        }

    }.asLiveData()

    /**
     * The slug is captured by the anonymous resource and used for its query.
     */
    fun getFavouritePageBySlug(slug : String) = object : DbBoundResource<FavouritePageModel,FavouritePageModel>(getExecutors()) {

        override fun loadRequestDataFromDb(): LiveData<FavouritePageModel> {
            return dao.getFavouriteGuidePageBySlug(slug)
        }

        override fun transformResultFromDb(model: FavouritePageModel): FavouritePageModel {
            return model
        }

    }.asLiveData()

    fun getFavouriteGuidePagesWithLocationByCategory(category: Int) = object : DbBoundResource<List<FavouritePageModel>,List<FavouritePageModel>>(getExecutors()) {

        override fun loadRequestDataFromDb(): LiveData<List<FavouritePageModel>> {
            val lang = CoreManager.languageUtils.getCurrentLanguage()
            // Filters by both the current language and the category id.
            return dao.getFavouriteGuidePagesWithLocationByCategory(lang, category)
        }

        override fun transformResultFromDb(model: List<FavouritePageModel>): List<FavouritePageModel> {
            return model
        }
    }.asLiveData()
}
