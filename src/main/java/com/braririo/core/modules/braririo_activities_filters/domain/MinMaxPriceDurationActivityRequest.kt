package com.braririo.core.modules.braririo_activities_filters.domain

import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.kosmo.lowerCase

class MinMaxPriceDurationActivityRequest(
    val cities: List<String>,
    currency: String,
    val language: String
) : CoreBaseModel() {

    /**
     * The currency is stored through lowerCase(). The language is kept as passed.
     */
    val currency = currency.lowerCase()
}
