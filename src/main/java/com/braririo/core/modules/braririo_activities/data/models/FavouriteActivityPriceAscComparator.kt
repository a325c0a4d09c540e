/*
 * Orders activities by minPrice in the currency given at construction, lowest first, using
 * getPriceByCurrencyCode.
 */
package com.braririo.core.modules.braririo_activities.data.models

import com.braririo.core.modules.favourites.data.LocalActivityModel

class FavouriteActivityPriceAscComparator(val currency: String) : Comparator<LocalActivityModel> {
    override fun compare(o1: LocalActivityModel, o2: LocalActivityModel): Int {
        return o1.minPrice.getPriceByCurrencyCode(currency).compareTo(o2.minPrice.getPriceByCurrencyCode(currency))
    }
}
