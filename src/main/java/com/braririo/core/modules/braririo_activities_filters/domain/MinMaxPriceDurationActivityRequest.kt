package com.braririo.core.modules.braririo_activities_filters.domain

import com.braririo.core.app.data.models.CoreBaseModel
import java.util.Locale

class MinMaxPriceDurationActivityRequest(
    val cities: List<String>,
    currency: String,
    val language: String
) : CoreBaseModel() {

    /**
     * The currency is lowercased with the root locale. The language is kept as passed.
     */
    val currency = currency.lowercase(Locale.ROOT)
}
