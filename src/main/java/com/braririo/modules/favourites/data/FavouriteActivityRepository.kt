/*
 * Exposes the user's favourite activities as LiveData and inserts or deletes favourites on the
 * disk IO executor. Reads come from the module's FavouriteActivitiesDao, while writes go through
 * the core CoreBraririoActivityDao. The mediator wraps each list it receives in a success
 * CoreResource.
 */
package com.braririo.modules.favourites.data

import androidx.lifecycle.MediatorLiveData

import com.braririo.app.commons.getDatabase
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.getCoreDatabase
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.braririo_activities.data.db.CoreBraririoActivityDao
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel
import com.braririo.core.modules.favourites.data.db.CoreUserFavorites
import com.braririo.modules.favourites.data.data.db.FavouriteActivitiesDao

class FavouriteActivityRepository : CoreBaseRepository() {

    private val dao: FavouriteActivitiesDao = getDatabase().favouriteActivitiesDao
    private val coreDao: CoreBraririoActivityDao = getCoreDatabase().braririoActivityDao
    /**
     * There is one mediator per repository instance, and every caller of getFavourites shares it.
     */
    private val favourites = MediatorLiveData<CoreResource<CoreUserFavorites>>()

    init {
        // Observed while favourites has observers. A null list is published as an empty
        // success, so readers never get null data.
        favourites.addSource(dao.getOnlyFavouriteActivities()) {
            favourites.value = if(it != null) CoreResource.success(CoreUserFavorites(it)) else CoreResource.success(CoreUserFavorites(listOf()))
        }
    }

    /**
     * Returns the mediator itself rather than a read-only view, so callers can also set its value.
     */
    internal fun getFavourites() = favourites

    fun insertFavouriteActivity(favouriteActivity: CoreFavouriteActivityDbModel) {
        // Runs off the calling thread. The method returns before the write finishes and reports
        // neither success nor failure; the same holds for the delete below.
        CoreManager.executors.diskIO().execute {
            coreDao.insertFavouriteActivity(favouriteActivity)
        }
    }

    fun deleteFavouriteActivity(favouriteActivity: CoreFavouriteActivityDbModel) {
        CoreManager.executors.diskIO().execute {
            coreDao.deleteFavouriteActivity(favouriteActivity)
        }
    }
}
