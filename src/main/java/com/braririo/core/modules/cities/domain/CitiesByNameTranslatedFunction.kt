/*
 * Adapts the city repository to the function switchMap takes, turning each map of translated names
 * the view model emits into the repository's LiveData lookup for that map.
 */
package com.braririo.core.modules.cities.domain

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.cities.data.models.CoreCityModel

internal class CitiesByNameTranslatedFunction(private val model: GetCityByNameTranslatedViewModel) : Function<Map<String, String>, LiveData<CoreResource<List<CoreCityModel>>>> {
        override fun apply(input: Map<String, String>): LiveData<CoreResource<List<CoreCityModel>>> {
            return model.repository.getCitiesByNameTranslated(input)
        }
    }
