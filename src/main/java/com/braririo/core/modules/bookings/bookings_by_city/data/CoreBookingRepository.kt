/*
 * Serves the signed-in user's booking lists by pairing queries on the local booking table with
 * authenticated API calls, and writes converted API results back into that table. Each list method
 * builds an anonymous DbApiBoundWitchCacheResource whose overrides read the table, load the stored
 * user, build a CoreAuthRequest from that user's email and token, convert the response and persist
 * it. Two private helpers flatten the first response parent into one list and stamp numeric status
 * codes on each group. getBooking alone uses ApiBoundResource, skipping the table and the stored
 * user.
 */
package com.braririo.core.modules.bookings.bookings_by_city.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreDateUtils
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.commons.coreUrlUtils
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.ApiBoundResource
import com.braririo.core.app.data.bound_resources.DbApiBoundWitchCacheResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.auth.data.api.models.CoreAuthRequest
import com.braririo.core.modules.bookings.bookings_activity_details.data.CoreBookingRequestModel
import com.braririo.core.modules.bookings.old_data.api.BookingParentResponse
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.braririo_activities.data.models.CollectionResponseBookingParent
import com.braririo.core.modules.user.data.models.CoreUserModel

/**
 * Clase que se encarga de leer los datos si se tiene acceso a la base de datos o si es necesaria
 * la comunicación con la API para ello, y actualizará los datos dentro de la base de datos para
 * que pueda ser consultada como Single Source Of Trust.
 *
 */
open class CoreBookingRepository : CoreBaseRepository() {

    private val bookingDao = coreDatabase.bookingDao
    private val userDao = coreDatabase.userDao
    /**
     * The single endpoint used by every API call here; getAllPendingBookings and
     * getAllPastBookings reach the same coreNormalEndPoint directly.
     */
    private val api = coreNormalEndPoint

    /**
     * The API call is filtered by year and city, but the local query receives only today's date
     * and the city, so stored rows are not narrowed by year.
     */
    fun getPendingBookings(
        year: Int,
        citySlug: String
    ): LiveData<CoreResource<List<CoreBookingModel>>> {
        return object :
            DbApiBoundWitchCacheResource<List<CoreBookingModel>, CoreUserModel, CollectionResponseBookingParent, List<CoreBookingModel>>(
                CoreManager.executors
            ) {

            override fun loadFromDb(): LiveData<List<CoreBookingModel>> {

                // The slug gets a leading slash for the local query, while createApiCall sends
                // citySlug to the API unchanged.
                return bookingDao.getPendingBookings(
                    coreDateUtils.nowLocalDate(),
                    coreUrlUtils.addStartSlash(citySlug)
                )
            }

            override fun getCacheData(): LiveData<CoreUserModel> {

                return userDao.getUser()
            }

            override fun createApiCall(cacheData: CoreUserModel): LiveData<ApiResponse<CollectionResponseBookingParent>> {

                // Credentials come from the user row returned by getCacheData, so the API call
                // depends on a user being stored.
                val request = CoreAuthRequest(cacheData.email, cacheData.token)

                return api.getPendingBookings(
                    coreLanguageUtils.currentLanguage,
                    year,
                    citySlug,
                    request
                )
            }

            override fun transformResultFromApi(model: CollectionResponseBookingParent): List<CoreBookingModel> {

                return transformPendingBookingResponseToBookingModel(model.results)
            }

            override fun transformResultFromDb(model: List<CoreBookingModel>): List<CoreBookingModel> {

                return model
            }

            /**
             * Returning true for any cached value, null included, means cached rows never suppress
             * the API request.
             */
            override fun shouldFetch(model: List<CoreBookingModel>?): Boolean {

                return true
            }

            /**
             * Uses the same conversion as transformResultFromApi, so the stored rows carry the
             * same status codes as the returned list.
             */
            override fun processResponseForDb(model: CollectionResponseBookingParent): List<CoreBookingModel> {

                return transformPendingBookingResponseToBookingModel(model.results)
            }

            override fun saveCallResponse(model: List<CoreBookingModel>) {

                // Deletion runs before insertion so the fresh list replaces the rows that
                // deleteFromDate matches for today, instead of being merged with them.
                bookingDao.deleteFromDate(CoreManager.dateUtils.nowLocalDate())

                bookingDao.insertBookings(model)
            }

        }.asLiveData()

    }

    /**
     * Reads only the first parent and ignores the rest; a null or empty list gives an empty
     * result. The status fields of the response objects are changed in place. Example: a parent
     * with 1 pending, 2 future and 1 cancelled booking gives a list of 4 in that order, with
     * statuses [as received, 2, 2, 6].
     */
    private fun transformPendingBookingResponseToBookingModel(list: List<BookingParentResponse>?): List<CoreBookingModel> {

        if (list.isNullOrEmpty()) {
            return emptyList()
        }

        return mutableListOf<CoreBookingModel>().apply {

            // Pending bookings keep the status sent by the server, unlike the other two groups.
            addAll(list[0].pending)

            // 2: future booking
            list[0].future.forEach { it.status = 2 }

            addAll(list[0].future)

            // 6: cancelled booking
            list[0].cancelled.forEach { it.status = 6 }

            addAll(list[0].cancelled)
        }

    }

    /**
     * Mirrors getPendingBookings for bookings before today, using the past-booking conversion and
     * a deleteUntilDate cleanup instead.
     */
    fun getPastBookings(
        year: Int,
        cityName: String
    ): LiveData<CoreResource<List<CoreBookingModel>>> {

        return object :
            DbApiBoundWitchCacheResource<List<CoreBookingModel>, CoreUserModel, CollectionResponseBookingParent, List<CoreBookingModel>>(
                CoreManager.executors
            ) {

            override fun loadFromDb(): LiveData<List<CoreBookingModel>> {

                // As with pending bookings, the city gets a leading slash only for the local
                // query, and year is not applied locally.
                return bookingDao.getPastBookings(
                    CoreManager.dateUtils.nowLocalDate(),
                    CoreManager.urlUtils.addStartSlash(cityName)
                )
            }

            override fun getCacheData(): LiveData<CoreUserModel> {

                return userDao.getUser()
            }

            override fun createApiCall(cacheData: CoreUserModel): LiveData<ApiResponse<CollectionResponseBookingParent>> {

                val request = CoreAuthRequest(cacheData.email, cacheData.token)

                return api.getPastBookings(
                    CoreManager.languageUtils.currentLanguage,
                    year,
                    cityName,
                    request
                )
            }

            override fun transformResultFromApi(model: CollectionResponseBookingParent): List<CoreBookingModel> {

                return transformPastBookingResponseToBookingModel(model.results)
            }

            override fun transformResultFromDb(model: List<CoreBookingModel>): List<CoreBookingModel> {

                return model
            }

            override fun shouldFetch(model: List<CoreBookingModel>?): Boolean {

                return true
            }

            override fun processResponseForDb(model: CollectionResponseBookingParent): List<CoreBookingModel> {

                return transformPastBookingResponseToBookingModel(model.results)
            }

            override fun saveCallResponse(model: List<CoreBookingModel>) {

                // Clears rows that deleteUntilDate matches for today before inserting, so the new
                // past list replaces them instead of adding to them.
                bookingDao.deleteUntilDate(CoreManager.dateUtils.nowLocalDate())

                bookingDao.insertBookings(model)
            }

        }.asLiveData()

    }

    /**
     * Fetches pending bookings for a city across all years. Unlike getPendingBookings, it deletes
     * nothing before saving.
     */
    fun getAllPendingBookings(cityName: String): LiveData<CoreResource<List<CoreBookingModel>>> {

        return object :
            DbApiBoundWitchCacheResource<List<CoreBookingModel>, CoreUserModel, CollectionResponseBookingParent, List<CoreBookingModel>>(
                CoreManager.executors
            ) {

            override fun loadFromDb(): LiveData<List<CoreBookingModel>> {

                // Only the date reaches the local query, so cityName does not narrow what is read
                // from the table.
                return bookingDao.getPendingBookings(coreDateUtils.nowLocalDate())
            }

            override fun getCacheData(): LiveData<CoreUserModel> {

                return userDao.getUser()
            }

            override fun createApiCall(cacheData: CoreUserModel): LiveData<ApiResponse<CollectionResponseBookingParent>> {

                val request = CoreAuthRequest(cacheData.email, cacheData.token)

                return coreNormalEndPoint.getAllPendingBookings(
                    coreLanguageUtils.currentLanguage,
                    cityName,
                    request
                )
            }

            override fun transformResultFromApi(model: CollectionResponseBookingParent): List<CoreBookingModel> {

                return transformPendingBookingResponseToBookingModel(model.results)
            }

            override fun transformResultFromDb(model: List<CoreBookingModel>): List<CoreBookingModel> {

                return model
            }

            override fun shouldFetch(model: List<CoreBookingModel>?): Boolean {

                return true
            }

            override fun processResponseForDb(model: CollectionResponseBookingParent): List<CoreBookingModel> {

                return transformPendingBookingResponseToBookingModel(model.results)
            }

            override fun saveCallResponse(model: List<CoreBookingModel>) {

                // No delete step here: rows already stored stay next to the inserted ones, which
                // depend on insertBookings' own conflict handling.
                bookingDao.insertBookings(model)
            }

        }.asLiveData()

    }

    /**
     * Past-booking counterpart of getAllPendingBookings: no year, a date-only local query and an
     * insert-only save.
     */
    fun getAllPastBookings(cityName: String): LiveData<CoreResource<List<CoreBookingModel>>> {

        return object :
            DbApiBoundWitchCacheResource<List<CoreBookingModel>, CoreUserModel, CollectionResponseBookingParent, List<CoreBookingModel>>(
                CoreManager.executors
            ) {

            override fun loadFromDb(): LiveData<List<CoreBookingModel>> {

                return bookingDao.getPastBookings(coreDateUtils.nowLocalDate())
            }

            override fun getCacheData(): LiveData<CoreUserModel> {

                return userDao.getUser()
            }

            override fun createApiCall(cacheData: CoreUserModel): LiveData<ApiResponse<CollectionResponseBookingParent>> {

                val request = CoreAuthRequest(cacheData.email, cacheData.token)

                return coreNormalEndPoint.getAllPastBookings(
                    CoreManager.languageUtils.currentLanguage,
                    cityName,
                    request
                )
            }

            override fun transformResultFromApi(model: CollectionResponseBookingParent): List<CoreBookingModel> {

                return transformPastBookingResponseToBookingModel(model.results)
            }

            override fun transformResultFromDb(model: List<CoreBookingModel>): List<CoreBookingModel> {

                return model
            }

            override fun shouldFetch(model: List<CoreBookingModel>?): Boolean {

                return true
            }

            override fun processResponseForDb(model: CollectionResponseBookingParent): List<CoreBookingModel> {

                return transformPastBookingResponseToBookingModel(model.results)
            }

            override fun saveCallResponse(model: List<CoreBookingModel>) {

                bookingDao.insertBookings(model)
            }

        }.asLiveData()

    }

    /**
     * Takes a non-null list, so unlike the pending helper it cannot receive null; an empty list
     * gives an empty result. Only the first parent is read, and the statuses of its objects are
     * overwritten in place. Example: 2 past bookings, one with a pending review, plus 1 cancelled
     * give [3, 4, 6] in that order.
     */
    private fun transformPastBookingResponseToBookingModel(it: List<BookingParentResponse>): List<CoreBookingModel> {

        if (it.isEmpty()) {
            return emptyList()
        }

        return mutableListOf<CoreBookingModel>().apply {

            // 3: review pending, 4: review finished
            it[0].past.forEach {
                // Each past booking is set to 3 when isReviewStatusPending() is true and to 4
                // otherwise, replacing whatever the server sent.
                it.status =
                    if (it.isReviewStatusPending()) 3 else 4
            }

            addAll(it[0].past)

            // 6: cancelled booking
            it[0].cancelled.forEach { it.status = 6 }

            addAll(it[0].cancelled)
        }

    }

    /**
     * Loads a single booking straight from the API, with no table read, no stored user and no
     * save; the request model already carries everything the endpoint needs.
     */
    fun getBooking(request: CoreBookingRequestModel): LiveData<CoreResource<CoreBookingModel>> {

        return object :
            ApiBoundResource<CollectionResponseBookingParent, CoreBookingModel>(CoreManager.executors) {
            /**
             * An empty results list yields null instead of throwing on first(); otherwise only the
             * first parent's getUniqueBooking() is used.
             */
            override fun transformResultFromApi(model: CollectionResponseBookingParent) =
                if (model.results.isNotEmpty()) model.results.first().getUniqueBooking() else null

            override fun createApiCall(): LiveData<ApiResponse<CollectionResponseBookingParent>> {

                return api.getBooking(
                    CoreManager.languageUtils.currentLanguage,
                    request
                )
            }
        }.asLiveData()
    }
}
