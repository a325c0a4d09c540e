/*
 * Breaks the wrapped comparator's ties by ascending name. Any nonzero result from it is returned
 * unchanged, and only tied items are cast to LocalActivityModel.
 */
package com.braririo.core.modules.braririo_activities.data

import com.braririo.core.modules.favourites.data.LocalActivityModel

class ThenByNameComparator1<T>(private val previous : Comparator<T>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val previousResult = previous.compare(o1, o2)
        return if (previousResult == 0)
            compareValues((o1 as LocalActivityModel).name, (o2 as LocalActivityModel).name)
        else previousResult
    }
}
