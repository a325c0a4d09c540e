package com.braririo.modules.nearby.domain

import androidx.lifecycle.LiveData
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel
import com.braririo.core.modules.nearby.presentation.CoreNearbyActivitiesViewModel

/**
 * The nearby activities of the "near me" screen: those within the repository's distance limit.
 */
class NearbyActivitiesViewModel : CoreNearbyActivitiesViewModel() {

    override fun getNearbyActivities(lat: Double, lng: Double): LiveData<CoreResource<List<CoreLocationActivityModel>>> =
        repository.getNearbyActivities(lat, lng)
}
