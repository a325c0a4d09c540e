package com.braririo.modules.favourites.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.CoreManager
import com.braririo.core.app.domain.models.CoreResource

/**
 * Whether the user has never marked a favourite yet (the first time, a tip explains favourites).
 */
class IsFirstTimeFavouriteViewModel : BaseKtViewModel() {

    private val resultMutable = MutableLiveData<CoreResource<Boolean>>(
        CoreResource.success(CoreManager.sharedPreferences.isFirstTimeFavourite())
    )

    val result: LiveData<CoreResource<Boolean>> = resultMutable

    fun setOffFirstFavourite() {
        CoreManager.sharedPreferences.setFirstFavourite(false)
        resultMutable.value = CoreResource.success(false)
    }
}
