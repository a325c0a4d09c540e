/*
 * Builds a raw SQLite aggregate query over the activities table, filtered to the requested cities
 * and language. It returns the DAO's single-row result as LiveData. The row holds the lowest and
 * highest minimum price in the requested currency and the shortest and longest duration. The same
 * row type is both the database type and the result type, so nothing is converted.
 */
package com.braririo.core.modules.braririo_activities.data

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery

import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.modules.braririo_activities_filters.domain.CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest
import com.braririo.core.modules.braririo_activities_filters.domain.MinMaxPriceDurationActivityRequest
import com.braririo.kosmo.lowerCase

open class MinMaxPriceAndDurationActivitiesSource(
        private val repository: CoreAbsBraririoActivitiesRepository,
        private val request: MinMaxPriceDurationActivityRequest,
        executors: AppExecutors
) : DbBoundResource<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest, CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest>(executors) {
    override fun loadRequestDataFromDb(): LiveData<CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest> {
        // The language is passed as a bound argument; the currency forms part of a column name
        val query = SimpleSQLiteQuery("SELECT MIN(minPrice_" + request.currency.lowerCase() + ") AS minPrice, " +
                "MAX(minPrice_" + request.currency.lowerCase() + ") AS maxPrice, " +
                "MIN(duration) AS minDuration " +
                ",MAX(duration) AS maxDuration FROM activities " +
                "WHERE " +
                "activities.imageSlugCity IN (${repository.getQueryCitiesToIn(request.cities)}) " +
                "AND activities.language LIKE ?", arrayOf(request.language))
        return repository.braririoActivityDao.getMinMaxPriceAndDurationActivity(query)
    }

    override fun transformResultFromDb(model: CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest): CoreActivitiesFilteredPriceAndDurationMultipleCitiesRequest {
        // The database row is handed on as it is.
        return model
    }

}
