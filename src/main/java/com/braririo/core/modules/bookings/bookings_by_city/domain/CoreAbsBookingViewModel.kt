/*
 * Turns a year and city name into a live booking list, leaving the lookup itself to subclasses. A
 * caller passes the request to setBookingRequest, the switchMap in bookings calls one of the two
 * abstract finders, and observers of bookings then follow that finder's LiveData.
 */
package com.braririo.core.modules.bookings.bookings_by_city.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.bookings.bookings_by_city.data.CoreBookingRepository
import com.braririo.core.modules.bookings.bookings_by_city.data.api.CoreBookingRequest
import com.braririo.core.modules.bookings.old_data.models.CoreBookingModel

abstract class CoreAbsBookingViewModel : CoreBaseKtViewModel(){

    protected val repository = CoreBookingRepository()
    private val bookingRequest = MutableLiveData<CoreBookingRequest>()
    /**
     * switchMap drops the previous finder's LiveData whenever a new request arrives, so only the
     * latest year and city reach observers.
     */
    val bookings = Transformations.switchMap(bookingRequest) { request ->
        // year -9 asks for the bookings of all years
        if (request.year == -9){
            findBookingsAllYears(request)
        }else{
            findBookings(request)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setBookingRequest(year: Int, cityName: String) {
        bookingRequest.value = CoreBookingRequest(year, cityName)
    }

    protected abstract fun findBookings(bookingRequest: CoreBookingRequest): LiveData<CoreResource<List<CoreBookingModel>>>
    protected abstract fun findBookingsAllYears(bookingRequest: CoreBookingRequest): LiveData<CoreResource<List<CoreBookingModel>>>



}
