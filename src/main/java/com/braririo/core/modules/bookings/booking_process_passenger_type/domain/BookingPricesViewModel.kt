/*
 * Exposes booking prices that reload whenever a new request is set: setRequest posts a request,
 * and switchMap moves bookingPrices over to the repository's LiveData for it.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.core.app.commons.currency.CoreCurrenciesCodes
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.api.models.BookingPricesRequestModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.models.BookingPricesModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.repositories.BookingPricesRepository

class BookingPricesViewModel : CoreBaseKtViewModel() {

    private val repository = BookingPricesRepository()

    private var request = MutableLiveData<BookingPricesRequestModel>()

    /**
     * switchMap drops the previous request's source, so only the latest request's result reaches
     * observers.
     */
    val bookingPrices: LiveData<CoreResource<BookingPricesModel>> = Transformations.switchMap(request) {

        repository.getBookingPrices(it)
    }

    fun setRequest(activityId: Int, dateText: String,
                   hourText: String?,
                   currencyCode: String = CoreCurrenciesCodes.EUR_CODE.value) {

        // postValue may be called from any thread; if it is posted twice before the main thread
        // runs, only the last request is kept.
        request.postValue(BookingPricesRequestModel(activityId, dateText, hourText, currencyCode))

    }
}
