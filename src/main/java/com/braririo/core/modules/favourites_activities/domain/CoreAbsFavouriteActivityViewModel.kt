/*
 * Supplies activities for a list of city names. Setting cities through setCityName or setCities
 * makes switchMap fetch a fresh repository result for those names. activities then follows only
 * the latest query.
 */
package com.braririo.core.modules.favourites_activities.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.favourites.data.LocalActivityModel

abstract class CoreAbsFavouriteActivityViewModel : CoreBaseKtViewModel() {

    abstract val repository: CoreAbsBraririoActivitiesRepository


    internal val cities: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * switchMap runs only while activities is observed. Each new cities value swaps in the
     * LiveData returned by repository.getActivities and stops forwarding the previous one. For
     * example, setCityName with one name queries a single-item list.
     */
    val activities: LiveData<CoreResource<List<LocalActivityModel>>> =
        Transformations.switchMap(cities) { cities -> repository.getActivities(cities) }


    fun setCityName(cityName: String){
        cities.value = listOf(cityName)
    }
    fun setCities(cities: List<String>) {
        this.cities.value = cities
    }

}
