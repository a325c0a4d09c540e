/*
 * Each request passed to setData is turned into a LiveData of the repository's price and duration
 * bounds. switchMap stops following the previous repository stream as soon as a new request
 * arrives.
 */
package com.braririo.core.modules.braririo_activities.domain.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
import com.braririo.core.modules.braririo_activities_filters.domain.MinMaxPriceDurationActivityRequest

/**
 * The lowest and highest price and duration of the activities of some cities: the bounds of the
 * filter dialog. Subclasses supply the repository.
 */
abstract class AbsMinMaxPricesActivitiesViewModel : CoreBaseKtViewModel() {

    /**
     * This is called only inside the switchMap lambda, once a request has been set and the result
     * is observed.
     */
    abstract fun getRepository(): CoreAbsBraririoActivitiesRepository

    private val request = MutableLiveData<MinMaxPriceDurationActivityRequest>()

    val minMaxPriceAndDuration: LiveData<CoreResource<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest>> =
        Transformations.switchMap(request) { getRepository().getMinMaxPriceAndDurationActivities(it) }

    fun setData(cities: List<String>, currency: String, language: String) {
        // setValue must run on the main thread. Every call is passed on to switchMap, which asks
        // the repository again even for equal arguments.
        request.value = MinMaxPriceDurationActivityRequest(cities, currency, language)
    }
}
