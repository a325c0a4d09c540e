package com.braririo.modules.braririo_activities.domain.models

import com.braririo.app.data.models.BaseModel
import java.util.Locale

class MinMaxPriceDurationActivityRequest(
    val cities: List<String>,
    currency: String,
    val language: String
) : BaseModel() {
    /**
     * Lowercased with the root locale, e.g. "EUR" becomes "eur".
     */
    val currency: String = currency.lowercase(Locale.ROOT)
}
