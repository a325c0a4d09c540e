package com.braririo.modules.what_to_see.data

import androidx.lifecycle.MutableLiveData
import com.braririo.app.commons.getDatabase
import com.braririo.app.commons.getExecutors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.what_to_see.data.db.FavouritePageDbModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel

class FavouritePageRepository : BaseRepository() {

    private val dao = getDatabase().guidePageDao

    internal val favourites =
        MutableLiveData<CoreResource<List<FavouritePageModel>>>()

    init {
        // A null query result is published as a successful empty list, so observers never receive
        // a null list.
        dao.getOnlyFavouriteGuidePages().observeForever {
            favourites.value =
                if (it != null) CoreResource.success(it)
                else CoreResource.success(emptyList())
        }
    }

    fun insertFavouritePage(favouritePage: FavouritePageDbModel) {
        // Writes run on the disk IO executor, off the calling thread; the change reaches
        // favourites through the observed query.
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
