/*
 * Turns a language and relative country URL into an observable city list: setRequest feeds a
 * request LiveData, and switchMap points cities at the repository's LiveData for the newest
 * request.
 */
package com.braririo.core.modules.cities.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.cities.data.api.models.CitiesByCountryRequest
import com.braririo.core.modules.cities.data.models.CoreCityModel
import com.braririo.core.modules.cities.data.repositories.CoreCityRepository

class CitiesByCountryViewModel: CoreBaseKtViewModel() {

    private val repository = CoreCityRepository()
    private val country = MutableLiveData<CitiesByCountryRequest>()

    /**
     * Each new request drops the previous repository source, so an earlier lookup stops reaching
     * cities.
     */
    private val result = Transformations.switchMap(country) { request ->
        repository.getCitiesByLanguageAndCountry(request)
    }

    val cities : LiveData<CoreResource<List<CoreCityModel>>>
        get() = result

    fun setRequest(language : String, countryUrlRelative : String){
        // Uses setValue, so setRequest must run on the main thread.
        country.value = CitiesByCountryRequest(language, countryUrlRelative)
    }
}
