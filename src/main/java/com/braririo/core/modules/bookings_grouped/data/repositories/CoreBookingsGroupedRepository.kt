/*
 * Exposes pending and past grouped bookings as observable resources built from the local database
 * and the network. Each getter creates a fresh anonymous DbApiBoundWitchCacheResource whose
 * overrides supply the pieces. Those pieces are a DAO query filtered by the current UTC year, the
 * stored user as cached data, and an endpoint call authenticated with that user's email and token
 * plus the current language. The rest convert between the response wrapper and the row list. Both
 * resources and deleteAll share bookingGroupedDao, so deleteAll clears the tables those queries
 * read.
 */
package com.braririo.core.modules.bookings_grouped.data.repositories

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.DbApiBoundWitchCacheResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.auth.data.api.models.CoreAuthRequest
import com.braririo.core.modules.bookings.old_data.api.CoreCollectionResponseGroupedPendingBooking
import com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPastModel
import com.braririo.core.modules.bookings.old_data.models.CoreBookingGroupedPendingModel
import com.braririo.core.modules.bookings.old_data.models.CoreCollectionResponseGroupedPastBooking
import com.braririo.core.modules.bookings_grouped.data.db.CoreBookingGroupedDao
import com.braririo.core.modules.user.data.db.CoreUserDao
import com.braririo.core.modules.user.data.models.CoreUserModel

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import timber.log.Timber

class CoreBookingsGroupedRepository: CoreBaseRepository() {

    /**
     * Both DAOs are taken from the shared coreDatabase once, when the repository is constructed.
     */
    private val bookingGroupedDao: CoreBookingGroupedDao = coreDatabase.bookingGroupedDao
    private val userDao: CoreUserDao = coreDatabase.userDao

    /**
     * Every call builds a new resource object, so two calls give two independent LiveData streams
     * rather than one shared stream.
     */
    fun getBookingGroupedPending(): LiveData<CoreResource<CoreCollectionResponseGroupedPendingBooking>> {
        return object : DbApiBoundWitchCacheResource<List<CoreBookingGroupedPendingModel>, CoreUserModel, CoreCollectionResponseGroupedPendingBooking, CoreCollectionResponseGroupedPendingBooking>(CoreManager.executors) {
            override fun loadFromDb(): LiveData<List<CoreBookingGroupedPendingModel>> {
                // The instant is converted to UTC before the year is read, and zeroing the time of
                // day keeps the year. So late on the last evening of a year in a zone behind UTC,
                // the year passed to the query is already the next one.
                val currentYear: Int = DateTime.now().withZone(DateTimeZone.UTC).withMillisOfDay(0).year
                return bookingGroupedDao.getBookingsGroupedPending(currentYear)
            }

            override fun transformResultFromDb(model: List<CoreBookingGroupedPendingModel>): CoreCollectionResponseGroupedPendingBooking {
                return CoreCollectionResponseGroupedPendingBooking().apply {
                    // The rows are copied into a new ArrayList, so results holds its own list
                    // rather than the one the DAO emitted.
                    results = ArrayList(model)
                }
            }

            override fun getCacheData(): LiveData<CoreUserModel> {
                return userDao.getUser()
            }

            /**
             * cacheData is the user emitted by getCacheData; its email and token form the auth
             * request sent with the current language.
             */
            override fun createApiCall(cacheData: CoreUserModel): LiveData<ApiResponse<CoreCollectionResponseGroupedPendingBooking>> {
                val authRequest = CoreAuthRequest(cacheData.email, cacheData.token)
                return coreNormalEndPoint.getBookingsGroupedPending(coreLanguageUtils.getCurrentLanguage(), authRequest)
            }

            /**
             * The response's results list is exactly what gets stored; no rows are filtered or
             * changed here.
             */
            override fun processResponseForDb(model: CoreCollectionResponseGroupedPendingBooking): List<CoreBookingGroupedPendingModel> {
                return model.results
            }

            override fun saveCallResponse(model: List<CoreBookingGroupedPendingModel>) {
                Timber.tag("qqq").e("Current thread ${Thread.currentThread().id} saveCallResponse list size ${model.size}")
                // toList copies the list before handing it to the insert.
                bookingGroupedDao.insertBookingGroupedPending(model.toList())
            }

            /**
             * Returns true for every input, including null or an empty list, so this override
             * never vetoes a network fetch.
             */
            override fun shouldFetch(model: List<CoreBookingGroupedPendingModel>?): Boolean {
                return true
            }

            /**
             * The API response passes through unchanged, so the database path and the API path
             * both yield the same wrapper type.
             */
            override fun transformResultFromApi(model: CoreCollectionResponseGroupedPendingBooking): CoreCollectionResponseGroupedPendingBooking {
                return model
            }

        }.asLiveData()
    }

    /**
     * Same flow as the pending getter; only the DAO query, the insert and the endpoint differ.
     */
    fun getBookingGroupedPast(): LiveData<CoreResource<CoreCollectionResponseGroupedPastBooking>> {
        return object : DbApiBoundWitchCacheResource<List<CoreBookingGroupedPastModel>, CoreUserModel, CoreCollectionResponseGroupedPastBooking, CoreCollectionResponseGroupedPastBooking>(CoreManager.executors) {
            override fun loadFromDb(): LiveData<List<CoreBookingGroupedPastModel>> {
                val currentYear: Int = DateTime.now().withZone(DateTimeZone.UTC).withMillisOfDay(0).year
                return bookingGroupedDao.getBookingsGroupedPast(currentYear)
            }

            override fun transformResultFromDb(model: List<CoreBookingGroupedPastModel>): CoreCollectionResponseGroupedPastBooking {
                return CoreCollectionResponseGroupedPastBooking().apply {
                    results = ArrayList(model)
                }
            }

            override fun getCacheData(): LiveData<CoreUserModel> {
                return userDao.getUser()
            }

            override fun createApiCall(cacheData: CoreUserModel): LiveData<ApiResponse<CoreCollectionResponseGroupedPastBooking>> {
                val authRequest = CoreAuthRequest(cacheData.email, cacheData.token)
                return coreNormalEndPoint.getBookingsGroupedPast(coreLanguageUtils.getCurrentLanguage(), authRequest)
            }

            override fun processResponseForDb(model: CoreCollectionResponseGroupedPastBooking): List<CoreBookingGroupedPastModel> {
                return model.results
            }

            override fun saveCallResponse(model: List<CoreBookingGroupedPastModel>) {
                // The rows are copied into a new ArrayList before the insert.
                bookingGroupedDao.insertBookingGroupedPast(ArrayList(model))
            }

            override fun shouldFetch(model: List<CoreBookingGroupedPastModel>?): Boolean {
                return true
            }

            override fun transformResultFromApi(model: CoreCollectionResponseGroupedPastBooking): CoreCollectionResponseGroupedPastBooking {
                return model
            }

        }.asLiveData()
    }

    /**
     * Runs asynchronously on the disk-IO executor and returns before any row is deleted. Pending
     * rows are cleared before past rows within one task, and the caller gets no signal when both
     * are done.
     */
    fun deleteAll() {
        CoreManager.executors.diskIO().execute {
                bookingGroupedDao.deleteAllPending()
                bookingGroupedDao.deleteAllPast()
        }
    }

}
