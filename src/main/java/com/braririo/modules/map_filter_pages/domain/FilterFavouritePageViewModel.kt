/*
 * Loads the favourite guide pages that have a location for a chosen category and exposes them as
 * observable data. Each new category pushed through setCategoryPage makes the switch map drop the
 * previous repository stream and observe the one for the new category.
 */
package com.braririo.modules.map_filter_pages.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.favourites.data.FavouritePagesRepository
import com.braririo.modules.what_to_see.domain.FavouritePageModel

class FilterFavouritePageViewModel : BaseKtViewModel() {

    private val repository = FavouritePagesRepository()

    private val categoryMutable = MutableLiveData<Int>()

    /**
     * The switch map is built while the object is initialised, so categoryMutable must be declared
     * above this property or it would still be null here.
     */
    val listFavouritePage: LiveData<CoreResource<List<FavouritePageModel>>> = initSwitchMap()

    private fun initSwitchMap(): LiveData<CoreResource<List<FavouritePageModel>>> =
        Transformations.switchMap(categoryMutable) {
            repository.getFavouriteGuidePagesWithLocationByCategory(it)
        }


    fun setCategoryPage(category: Int) {
        // Setting value directly works only on the main thread, and nothing is emitted until the
        // first call.
        categoryMutable.value = category
    }


}
