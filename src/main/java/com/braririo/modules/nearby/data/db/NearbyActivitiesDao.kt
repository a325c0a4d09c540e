package com.braririo.modules.nearby.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import com.braririo.core.modules.braririo_activities.data.db.CoreBraririoActivityDao
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel

/**
 * The activities DAO of the nearby screens; its two nearby queries take the names the nearby
 * bound resource passes.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
@Dao
interface NearbyActivitiesDao : CoreBraririoActivityDao {

    override fun getNearbyActivities(
        currentLanguage: String,
        sinPhi: Double,
        cosPhi: Double,
        sinLambda: Double,
        cosLambda: Double,
        cosMaxDistanceInRadians: Double
    ): LiveData<List<CoreLocationActivityModel>>

    override fun getNearbyActivitiesWithoutDistanceLimit(
        currentLanguage: String,
        sinPhi: Double,
        cosPhi: Double,
        sinLambda: Double,
        cosLambda: Double
    ): LiveData<List<CoreLocationActivityModel>>
}
