/*
 * Declares the data access operations for activities and favourite activities. Inserts and updates
 * take either one model or a list. Reads return LiveData, apart from all(), which returns its list
 * directly. Three reads take a caller-built SimpleSQLiteQuery, so their SQL text and bound
 * arguments come entirely from the caller, as in MinMaxPriceAndDurationActivitiesSource.
 */
package com.braririo.core.modules.braririo_activities.data.db

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery

import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.data.db.CoreFavouriteActivityDbModel
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel

interface CoreBraririoActivityDao {

    fun insert(braririoActivityModel: CoreBraririoActivityModel)

    fun insert(braririoActivityModelList: List<CoreBraririoActivityModel>)

    fun update(braririoActivityModel: CoreBraririoActivityModel)

    fun update(braririoActivityModelList: List<CoreBraririoActivityModel>)

    fun deleteActivities(activities: List<CoreBraririoActivityModel>)

    fun insertFavouriteActivity(favouriteActivity: CoreFavouriteActivityDbModel)

    fun deleteFavouriteActivity(favouriteActivity: CoreFavouriteActivityDbModel)

    fun getFavouriteActivities(): LiveData<List<LocalActivityModel>>

    fun getOnlyFavouriteActivities(): LiveData<List<LocalActivityModel>>

    /**
     * This is the only read here that returns a plain list rather than LiveData, so its result
     * reaches the caller at once.
     */
    fun all(): List<CoreFavouriteActivityDbModel>

    fun deleteFavouriteActivities(favouriteActivities: List<CoreFavouriteActivityDbModel>)

    fun filterBy(language: String, queryText: String): LiveData<List<CoreBraririoActivityModel>>

    fun getFavouriteActivityBySlug(slug: String): LiveData<LocalActivityModel>

    fun getTranslatedFavouriteActivityByUrlAbsolute(language: String, urlAbsolute: String): LiveData<List<LocalActivityModel>>

    /**
     * Takes the current position as sine and cosine terms of latitude and longitude. Unlike
     * getNearbyActivities, it has no ratioCos argument.
     */
    fun getNearbyActivitiesWithoutDistanceLimit(language: String, latitudeSinRad: Double, latitudeCosRad: Double, longitudeSinRad: Double, longitudeCosRad: Double): LiveData<List<CoreLocationActivityModel>>

    fun getNearbyActivities(language: String, latitudeSinRad: Double,
                            latitudeCosRad: Double,
                            longitudeSinRad: Double,
                            longitudeCosRad: Double, ratioCos: Double): LiveData<List<CoreLocationActivityModel>>

    /**
     * Runs whatever SQL text and arguments the caller placed in the query.
     */
    fun getFavouriteActivitiesFiltered(sqLiteQuery: SimpleSQLiteQuery): LiveData<List<LocalActivityModel>>

    fun getFavouriteActivitiesByUrls(urls: List<String>): LiveData<List<LocalActivityModel>>

    fun getListFavouriteActivitiesRelated(sqLiteQuery: SimpleSQLiteQuery): LiveData<List<LocalActivityModel>>

    fun getListFavouriteActivityDetails(language: String, cities: List<String>): LiveData<List<LocalActivityModel>>

    /**
     * Expects a query whose single row fills
     * CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest, as built by
     * MinMaxPriceAndDurationActivitiesSource.
     */
    fun getMinMaxPriceAndDurationActivity(sqLiteQuery: SimpleSQLiteQuery): LiveData<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest>
}
