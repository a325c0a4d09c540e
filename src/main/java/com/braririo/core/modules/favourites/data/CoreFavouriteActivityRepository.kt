/*
 * Keeps a MediatorLiveData of the user's favourite activities, filled only from the DAO's
 * favourites source, and runs inserts and deletes on the disk IO executor. The write methods never
 * set favourites themselves, so observers see a change only when the DAO source emits again.
 */
package com.braririo.core.modules.favourites.data

import androidx.lifecycle.MediatorLiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel
import com.braririo.core.modules.favourites.data.db.CoreUserFavorites

class CoreFavouriteActivityRepository : CoreBaseRepository() {

    private val dao = coreDatabase.braririoActivityDao
    internal val favourites = MediatorLiveData<CoreResource<CoreUserFavorites>>()

    init {
        // A null list from the source becomes a success holding an empty list, so observers never
        // receive a null payload or a non-success resource from this repository.
        favourites.addSource(dao.getOnlyFavouriteActivities()) { activities ->
            favourites.value = if (activities != null) {
                CoreResource.success(CoreUserFavorites(activities))
            } else {
                CoreResource.success(CoreUserFavorites(emptyList()))
            }
        }
    }

    fun insertFavouriteActivity(favouriteActivity: CoreFavouriteActivityDbModel) {
        // The write is queued on the disk IO executor and this method returns before it has run,
        // so callers cannot assume the row exists on return.
        CoreManager.executors.diskIO().execute {
            dao.insertFavouriteActivity(favouriteActivity)
        }
    }

    fun deleteFavouriteActivity(favouriteActivity: CoreFavouriteActivityDbModel) {
        CoreManager.executors.diskIO().execute {
            dao.deleteFavouriteActivity(favouriteActivity)
        }
    }
}
