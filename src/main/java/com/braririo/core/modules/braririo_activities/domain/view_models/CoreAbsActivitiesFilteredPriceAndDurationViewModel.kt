/*
 * Keeps the current filter request in LiveData, and switchMap turns each new request into a
 * repository query for favourite activities. Observers of favouriteActivitiesFiltered get results
 * from the latest request's source. A request is compared by its toString text and dropped if the
 * text matches the previous one.
 */
package com.braririo.core.modules.braririo_activities.domain.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
import com.braririo.core.modules.favourites.data.LocalActivityModel

abstract class CoreAbsActivitiesFilteredPriceAndDurationViewModel : CoreBaseKtViewModel() {

    abstract val repository: CoreAbsBraririoActivitiesRepository

    private val activitiesFilteredRequest = MutableLiveData<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest>()
    /**
     * Holds the toString text of the last request. Fields that toString leaves out, such as
     * currency, do not change the comparison, and neither does a change to internalSearch alone,
     * so neither triggers a new query.
     */
    private var lastRequestHash: String = ""
    private var internalSearch: Boolean = false

    val favouriteActivitiesFiltered: LiveData<CoreResource<List<LocalActivityModel>>> =
        Transformations.switchMap(activitiesFilteredRequest) {
            repository.getFavouriteActivitiesFiltered(it, internalSearch)
        }

    fun setActivitiesFilteredRequest(
        request: CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest,
        internalSearch: Boolean = false
    ) {
        if (lastRequestHash == request.toString()) {
            return
        }

        // Set before the value is posted, because the switchMap lambda reads this field when it
        // runs rather than capturing it.
        this.internalSearch = internalSearch
        lastRequestHash = request.toString()
        this.activitiesFilteredRequest.value = request
    }
}
