/*
 * Repository that fetches the calendar used to modify a booking. It wraps the API call in an
 * anonymous ApiBoundResource and returns that resource's LiveData, so callers observe a
 * CoreResource wrapping the calendar.
 */
package com.braririo.core.modules.bookings.modify_booking.data

import androidx.lifecycle.LiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.ApiBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.bookings.modify_booking.data.api_models.BookingCalendarResponse
import com.braririo.core.modules.bookings.modify_booking.data.api_models.RequestCalendarModifyBookingModel
import com.braririo.core.modules.bookings.modify_booking.data.models.CoreBookingCalendarModel

class ModifyBookingRepository : CoreBaseRepository() {

    fun getCalendarModifyBooking(request: RequestCalendarModifyBookingModel): LiveData<CoreResource<CoreBookingCalendarModel>> {

        // The resource object is built on each call, so every call to getCalendarModifyBooking
        // starts its own request.
        return object : ApiBoundResource<BookingCalendarResponse, CoreBookingCalendarModel>(CoreManager.executors) {

            override fun createApiCall(): LiveData<ApiResponse<BookingCalendarResponse>> {

                // Gets a CoreApiEndPoint client for the configured API URL from the API manager
                // and sends the request object unchanged.
                return CoreManager.apiManager.getInstance(CoreApiEndPoint::class.java, CoreManager.urlUtils.apiUrl).getCalendarModifyBooking(request)
            }

            override fun transformResultFromApi(it: BookingCalendarResponse): CoreBookingCalendarModel? {

                // Returns the response's data field, which may be null because this override's
                // return type is nullable.
                return it.data
            }

        }.asLiveData()

    }
}
