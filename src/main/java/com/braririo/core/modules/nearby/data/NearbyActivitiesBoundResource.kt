/*
 * Loads activities near a given point from the local database as LiveData and passes the returned
 * list through unchanged. The latitude and longitude are converted to radians and reduced to their
 * sines and cosines once per load. Those four numbers, plus the current language, go to one of two
 * DAO queries, picked by withDistanceLimit.
 */
package com.braririo.core.modules.nearby.data

import androidx.lifecycle.LiveData
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel
import kotlin.math.cos
import kotlin.math.sin

internal class NearbyActivitiesBoundResource(
    private val repository: CoreNearbyActivitiesRepository,
    private val currentLatitude: Double,
    private val currentLongitude: Double,
    private val withDistanceLimit: Boolean,
    executors: AppExecutors
) : DbBoundResource<List<CoreLocationActivityModel>, List<CoreLocationActivityModel>>(executors) {

    override fun loadRequestDataFromDb(): LiveData<List<CoreLocationActivityModel>> {
        // Example: latitude 0 gives phi 0, so sinPhi is 0 and cosPhi is 1. Both queries get the
        // same four values.
        val phi = Math.toRadians(currentLatitude)
        val sinPhi = sin(phi)
        val cosPhi = cos(phi)
        val lam = Math.toRadians(currentLongitude)
        val sinLambda = sin(lam)
        val cosLambda = cos(lam)
        // Only the limited query also gets a cosine bound. A larger cosine stands for a smaller
        // angle, so this constant sets how far results may reach.
        return if (withDistanceLimit)
            repository
                .dao
                .getNearbyActivities(
                    currentLanguage = coreLanguageUtils.currentLanguage,
                    sinPhi = sinPhi,
                    cosPhi = cosPhi,
                    sinLambda = sinLambda,
                    cosLambda = cosLambda,
                    // Maximum distance as an angle in radians
                    cosMaxDistanceInRadians = cos(0.01569612305760477)
                )
        else
            repository
                .dao
                .getNearbyActivitiesWithoutDistanceLimit(
                    currentLanguage = coreLanguageUtils.currentLanguage,
                    sinPhi = sinPhi,
                    cosPhi = cosPhi,
                    sinLambda = sinLambda,
                    cosLambda = cosLambda
                )

    }

    override fun transformResultFromDb(data: List<CoreLocationActivityModel>): List<CoreLocationActivityModel> =
        data

}
