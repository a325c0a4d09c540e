/*
 * Turns the repository's distanceFrom into a function, measuring each activity from the resource's
 * current latitude and longitude, read anew on every call.
 */
package com.braririo.core.modules.braririo_activities.data

import com.braririo.core.modules.favourites.data.LocalActivityModel

internal class DistanceFromFunction(private val resource: FavouriteActivitiesFilteredResource)
    : Function1<LocalActivityModel, Double> {
    override fun invoke(activity: LocalActivityModel): Double =
        resource.repository.distanceFrom(activity, resource.currentLatitude, resource.currentLongitude)
}
