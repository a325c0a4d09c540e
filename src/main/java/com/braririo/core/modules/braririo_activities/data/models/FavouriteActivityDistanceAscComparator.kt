/*
 * Orders activities by great-circle distance from a position fixed at construction, nearest first.
 */
package com.braririo.core.modules.braririo_activities.data.models

import com.braririo.core.modules.favourites.data.LocalActivityModel
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class FavouriteActivityDistanceAscComparator(
        private val currentLatitude: Double,
        private val currentLongitude: Double) : Comparator<LocalActivityModel> {


    companion object {
        /**
         * Mean Earth radius in kilometres, which makes the result come out in kilometres.
         */
        private const val EARTH_RADIUS = 6371.0
    }

    /**
     * Both distances are recomputed on every comparison.
     */
    override fun compare(o1: LocalActivityModel, o2: LocalActivityModel): Int {
        return distanceFrom(o1).compareTo(distanceFrom(o2))
    }

    // Haversine distance in kilometres from the current position
    private fun distanceFrom(o: LocalActivityModel): Double {
        // A missing coordinate counts as 0.0, so such an activity is measured as if it lay at that
        // latitude or longitude.
        val lat1 = o.latitude ?: 0.0
        val lon1 = o.longitude ?: 0.0
        val dLat = Math.toRadians(currentLatitude - lat1)
        val dLon = Math.toRadians(currentLongitude - lon1)

        val a = sin(dLat / 2).pow(2.0) +
                sin(dLon / 2).pow(2.0) *
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(currentLatitude))
        // c is the central angle in radians. For example, a = 0 gives 0 km, and a = 1 gives pi, so
        // about 20015 km.
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return EARTH_RADIUS * c
    }

}
