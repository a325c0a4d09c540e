/*
 * Deletes a booking on the server with the stored user's credentials and exposes the outcome as
 * LiveData. deleteBooking builds an ApiBoundWitchCacheResource: its cache step reads the user from
 * userDao, and its API step turns that user and the booking into a CoreDeleteBookingRequest. The
 * response is passed through unchanged.
 */
package com.braririo.core.modules.bookings.bookings_by_city.domain

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.getCoreDatabase
import com.braririo.core.app.commons.getCoreLanguageUtils
import com.braririo.core.app.commons.getCoreNormalEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.ApiBoundWitchCacheResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.bookings.bookings_by_city.data.api.CoreDeleteBookingRequest
import com.braririo.core.modules.bookings.bookings_by_city.data.api.DeleteBookingResponseModel
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel
import com.braririo.core.modules.user.data.models.CoreUserModel

class CoreDeleteBookingRepository : CoreBaseRepository() {

    private val api = getCoreNormalEndPoint()
    private val userDao = getCoreDatabase().userDao

    fun deleteBooking(booking: CoreBookingModel): LiveData<CoreResource<DeleteBookingResponseModel>> {
        return object : ApiBoundWitchCacheResource<CoreUserModel, DeleteBookingResponseModel, DeleteBookingResponseModel>(CoreManager.executors){

            override fun getCacheData(): LiveData<CoreUserModel> {
                return userDao.getUser()
            }

            /**
             * The cached user supplies the email and token, so the request is built from whatever
             * user row userDao returns.
             */
            override fun createApiCall(cacheData: CoreUserModel): LiveData<ApiResponse<DeleteBookingResponseModel>> {
                // Id and pin are sent as strings; type is ACTIVITY (1) for activity bookings and
                // TRANSFER (2) for any other booking.
                val request = CoreDeleteBookingRequest(
                    cacheData.email,
                    cacheData.token,
                    booking.id.toString(),
                    booking.pin.toString(),
                    if (booking.isActivity) ACTIVITY else TRANSFER)

                // The current language is passed alongside the request body.
                return api.deleteBooking(getCoreLanguageUtils().currentLanguage, request)

            }

            /**
             * Identity transform, because the API response model is also the result type.
             */
            override fun transformResultFromApi(model: DeleteBookingResponseModel): DeleteBookingResponseModel {
                return model
            }

        }.asLiveData()

    }

    companion object {
        const val ACTIVITY = 1
        const val TRANSFER = 2
    }
}
