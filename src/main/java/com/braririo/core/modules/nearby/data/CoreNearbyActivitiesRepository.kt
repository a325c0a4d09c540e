package com.braririo.core.modules.nearby.data

import androidx.lifecycle.LiveData
import com.braririo.app.commons.database
import com.braririo.core.CoreManager
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel
import com.braririo.modules.nearby.data.db.NearbyActivitiesDao

/**
 * Activities near a point, read from the local activities table with their distance.
 */
class CoreNearbyActivitiesRepository : CoreBaseRepository() {

    /** The nearby DAO, whose queries take the names NearbyActivitiesBoundResource passes. */
    internal val dao: NearbyActivitiesDao = database.nearbyActivitiesDao

    /**
     * Only activities within the bound resource's maximum distance, unless [withDistanceLimit]
     * is false.
     */
    fun getNearbyActivities(
        latitude: Double,
        longitude: Double,
        withDistanceLimit: Boolean = true
    ): LiveData<CoreResource<List<CoreLocationActivityModel>>> =
        NearbyActivitiesBoundResource(this, latitude, longitude, withDistanceLimit, CoreManager.executors)
            .asLiveData()
}
