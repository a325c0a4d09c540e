/*
 * Gives the nearby screen the guide pages near given coordinates, which a bound resource reads
 * through the shared database's guide-page DAO.
 */
package com.braririo.modules.nearby.data

import androidx.lifecycle.LiveData
import com.braririo.app.commons.getDatabase
import com.braririo.app.commons.getExecutors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.data.db.GuidePageDao
import com.braririo.modules.nearby.domain.LocationPageModel

/**
 * Guide pages with a location, nearest first, read from the local guide database.
 */
class NearbyPagesRepository : BaseRepository() {

    val dao: GuidePageDao = getDatabase().guidePageDao

    /**
     * Builds a new bound resource on each call from this repository, the coordinates and the app
     * executors, and returns its LiveData.
     */
    fun getNearbyPages(currentLatitude: Double, currentLongitude: Double): LiveData<CoreResource<List<LocationPageModel>>> =
        NearbyPagesBoundResource(this, currentLatitude, currentLongitude, getExecutors()).asLiveData()
}
