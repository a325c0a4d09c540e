/*
 * Exposes cities looked up by a map of translated names: setNamesTranslated posts the map into a
 * LiveData, and switchMap, through CitiesByNameTranslatedFunction, points cities at the repository
 * lookup for the newest map.
 */
package com.braririo.core.modules.cities.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.cities.data.repositories.CoreCityRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetCityByNameTranslatedViewModel: CoreBaseKtViewModel() {

    lateinit var cities : LiveData<CoreResource<List<CoreCityModel>>>
    private lateinit var namesTranslated : MutableLiveData<Map<String, String>>
    init {
        namesTranslated = MutableLiveData()
        cities = Transformations.switchMap(namesTranslated, CitiesByNameTranslatedFunction(this))
    }

    /**
     * Read only when a map is emitted, so it must be assigned before the first one.
     */
    lateinit var repository: CoreCityRepository

    /**
     * postValue delivers on the main thread, so this can run on the IO dispatcher; rapid posts may
     * collapse to the last map.
     */
    fun setNamesTranslated(currentNamesTranslated: Map<String, String>) = scope.launch(Dispatchers.IO){
        namesTranslated.postValue(currentNamesTranslated)
    }
}
