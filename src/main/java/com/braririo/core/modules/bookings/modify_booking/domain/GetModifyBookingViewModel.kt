/*
 * Turns a booking's date range and type into a calendar request and exposes the repository's
 * answer as LiveData. Callers observe getCalendar() and call setData. Each request posted to the
 * request holder makes switchMap drop the previous repository source and start a new one, so
 * observers get only the result for the latest request.
 */
package com.braririo.core.modules.bookings.modify_booking.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.core.app.commons.date.CoreDateUtils
import com.braririo.core.app.commons.date.CoreDateUtilsImpl
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.bookings.modify_booking.data.ModifyBookingRepository
import com.braririo.core.modules.bookings.modify_booking.data.api_models.RequestCalendarModifyBookingModel
import com.braririo.core.modules.bookings.modify_booking.data.api_models.TypeBookingRequestCalendarModifyBooking
import com.braririo.core.modules.bookings.modify_booking.data.models.CoreBookingCalendarModel
import org.joda.time.LocalDate

class GetModifyBookingViewModel : CoreBaseKtViewModel() {

    //region VARIABLES
    private val dateUtils = CoreDateUtilsImpl()
    private val repository = ModifyBookingRepository()
    private var request = MutableLiveData<RequestCalendarModifyBookingModel>()
    private val calendar: LiveData<CoreResource<CoreBookingCalendarModel>>
    //endregion

    //region INIT
    init {
        // The repository is not called at construction. Each request value that reaches an active
        // observer of calendar triggers one call.
        calendar = Transformations.switchMap(request) { repository.getCalendarModifyBooking(it) }
    }
    //endregion

    //region GETTERS
    fun getCalendar(): LiveData<CoreResource<CoreBookingCalendarModel>> = calendar
    //endregion

    //region PUBLIC FUNCTIONS
    fun setData(startDate: LocalDate, endDate: LocalDate, bookingId: Long, isActivity: Boolean = true) {
        val startDateFormat = dateUtils.transform(startDate, CoreDateUtils.YYYY_MM_DD_FORMAT)
        val endDateFormat = dateUtils.transform(endDate, CoreDateUtils.YYYY_MM_DD_FORMAT)
        // isActivity defaults to true, so leaving it out requests the activity type, and false
        // picks the transfer code.
        val typeBooking = if(isActivity) TypeBookingRequestCalendarModifyBooking.ACTIVITY.value else TypeBookingRequestCalendarModifyBooking.TRANSFER.value
        // postValue delivers on the main thread later, so setData may be called from any thread.
        // Several posts made before delivery collapse to the last one.
        request.postValue(RequestCalendarModifyBookingModel(startDateFormat, endDateFormat, bookingId, typeBooking))
    }
    //endregion
}
