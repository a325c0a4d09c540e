/*
 * Exposes the favourite guide pages in the local database as observable resource data, and writes
 * changes to them on the disk IO executor. The mediator forwards each emission of the DAO's
 * favourites query as a success. A null result becomes an empty list. Inserts and deletes are
 * queued off the calling thread and return at once.
 */
package com.braririo.modules.what_to_see.data

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.app.commons.getDatabase
import com.braririo.app.commons.getExecutors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.what_to_see.data.db.FavouritePageDbModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel

class FavouritePageRepository : BaseRepository() {

    private val dao = getDatabase().guidePageDao

    private val favouritesSource = MediatorLiveData<CoreResource<List<FavouritePageModel>>>()

    /**
     * This is the same mediator object, typed as MutableLiveData, so its observers receive what
     * the init source sets.
     */
    internal val favourites: MutableLiveData<CoreResource<List<FavouritePageModel>>> =
        favouritesSource

    init {
        // MediatorLiveData only observes this source while favourites has an active observer, so
        // no value is set before then.
        favouritesSource.addSource(dao.getOnlyFavouriteGuidePages()) {
            favourites.value =
                if (it != null) CoreResource.success(it)
                else CoreResource.success(emptyList())
        }
    }

    fun insertFavouritePage(favouritePage: FavouritePageDbModel) {
        getExecutors().diskIO().execute {
            dao.insertFavouritePage(favouritePage)
        }
    }

    fun deleteFavouritePage(favouritePage: FavouritePageDbModel) {
        getExecutors().diskIO().execute {
            dao.deleteFavouritePage(favouritePage)
        }
    }
}
