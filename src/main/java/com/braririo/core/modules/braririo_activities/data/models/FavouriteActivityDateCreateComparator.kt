/*
 * Orders activities by promoText in descending string order, because it compares the second
 * argument against the first.
 */
package com.braririo.core.modules.braririo_activities.data.models

import com.braririo.core.modules.favourites.data.LocalActivityModel

class FavouriteActivityDateCreateComparator : Comparator<LocalActivityModel> {
    override fun compare(o1: LocalActivityModel, o2: LocalActivityModel): Int {
        return o2.promoText.compareTo(o1.promoText)
    }

}
