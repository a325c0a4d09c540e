package com.braririo.modules.favourites.domain

import androidx.lifecycle.LiveData
import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.favourites.data.FavouritePagesRepository
import com.braririo.modules.what_to_see.domain.FavouritePageModel

/**
 * The guide pages that have a location, each with its favourite mark: what the map shows.
 */
class FavouriteListPageViewModel : BaseKtViewModel() {

    private val repository = FavouritePagesRepository()

    val favouritePages: LiveData<CoreResource<List<FavouritePageModel>>> = repository.getFavouritePagesWithLocation()
}
