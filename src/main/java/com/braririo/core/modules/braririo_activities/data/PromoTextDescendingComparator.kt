/*
 * Sorts by promoText in reverse natural order, so later text comes first; because the operands are
 * swapped, any null promoText sorts after non-null ones.
 */
package com.braririo.core.modules.braririo_activities.data

import com.braririo.core.modules.favourites.data.LocalActivityModel

class PromoTextDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as LocalActivityModel).promoText, (o1 as LocalActivityModel).promoText)
}
