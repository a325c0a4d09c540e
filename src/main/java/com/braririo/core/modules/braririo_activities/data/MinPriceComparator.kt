/*
 * Orders activities by ascending minimum price in the request's currency, using the EUR code when
 * the request gives none; the currency is read on each comparison, and items that are not
 * LocalActivityModel make the cast throw.
 */
package com.braririo.core.modules.braririo_activities.data

import com.braririo.core.app.commons.currency.CoreCurrenciesCodes
import com.braririo.core.modules.favourites.data.LocalActivityModel

class MinPriceComparator<T>(private val resource: FavouriteActivitiesFilteredResource) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as LocalActivityModel).minPrice.getPriceByCurrencyCode(resource.request.currency
                ?: CoreCurrenciesCodes.EUR_CODE.value),
            (o2 as LocalActivityModel).minPrice.getPriceByCurrencyCode(resource.request.currency
                ?: CoreCurrenciesCodes.EUR_CODE.value)
        )
}
