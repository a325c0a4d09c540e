/*
 * Loads the locally stored favourite activities that match a list of related guide-page
 * activities. Callers push a list with setActivitiesRelated(), and favouriteActivities maps each
 * new list to a fresh repository query.
 */
package com.braririo.modules.final_page.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository
import com.braririo.modules.guide_pages.domain.models.GuidePageActivityRelatedModel

class FavouriteActivitiesRelatedViewModel : BaseKtViewModel() {

    private val repository = BraririoActivitiesRepository()

    internal val activitiesRelated = MutableLiveData<List<GuidePageActivityRelatedModel>>()

    /**
     * switchMap runs a new query each time activitiesRelated changes and drops the previous result
     * source; nothing is queried until this LiveData is observed.
     */
    val favouriteActivities: LiveData<CoreResource<List<LocalActivityModel>>> =
        Transformations.switchMap(activitiesRelated) { activities ->
            repository.getFavouriteActivitiesRelated(activities)
        }

    fun setActivitiesRelated(activitiesRelated: List<GuidePageActivityRelatedModel>) {
        // Assigning value directly means this must be called on the main thread.
        this.activitiesRelated.value = activitiesRelated
    }
}
