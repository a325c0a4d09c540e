/*
 * Loads nearby pages for a position from the local database and returns them unchanged.
 * loadRequestDataFromDb turns latitude and longitude from degrees into radians. It then passes
 * their sines and cosines, with the current language, to the DAO query, so the query gets
 * trigonometric terms instead of raw coordinates.
 */
package com.braririo.modules.nearby.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.modules.nearby.domain.LocationPageModel

import kotlin.math.cos
import kotlin.math.sin

class NearbyPagesBoundResource(
    private val repository: NearbyPagesRepository,
    private val currentLatitude: Double,
    private val currentLongitude: Double,
    executors: AppExecutors
) : DbBoundResource<List<LocationPageModel>, List<LocationPageModel>>(executors) {
    
    override fun loadRequestDataFromDb(): LiveData<List<LocationPageModel>> {
        
        val currentLatitudeRad = Math.toRadians(currentLatitude)
        val currentLatitudeRadSin = sin(currentLatitudeRad)
        val currentLatitudeRadCos = cos(currentLatitudeRad)
    
        // Example: latitude 90 gives π/2 rad, so sine 1 and cosine 0. Longitude 0 gives sine 0 and
        // cosine 1.
        val currentLongitudeRad = Math.toRadians(currentLongitude)
        val currentLongitudeRadSin = sin(currentLongitudeRad)
        val currentLongitudeRadCos = cos(currentLongitudeRad)
    
        return repository.dao.getNearbyPages(
            currentLanguage = CoreManager.languageUtils.currentLanguage,
            currentLatitudeRadSin = currentLatitudeRadSin,
            currentLatitudeRadCos = currentLatitudeRadCos,
            currentLongitudeRadSin = currentLongitudeRadSin,
            currentLongitudeRadCos = currentLongitudeRadCos
        )
    }
    
    /**
     * The database type and the result type are the same, so the rows pass through as they are.
     */
    override fun transformResultFromDb(model: List<LocationPageModel>): List<LocationPageModel> = model
    
}
