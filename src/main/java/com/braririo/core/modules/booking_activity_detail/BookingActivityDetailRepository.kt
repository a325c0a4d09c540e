/*
 * Loads, modifies and cancels a booked activity, and keeps a local copy of its detail. Detail
 * reads go through a DbApiBoundResource that combines the database row with an API call. modify
 * and cancel go straight to the API through ApiBoundResource and never touch the database. Detail
 * records stored or returned are stamped with the request pin, so the DAO lookup by id and pin can
 * find them again.
 */
package com.braririo.core.modules.booking_activity_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.ApiBoundResource
import com.braririo.core.app.data.bound_resources.DbApiBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.booking_activity_detail.data.model.BookingDetailRequestModel
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel
import com.braririo.core.modules.cancel_bookings.data.api.CancelBookingActivityResponseModel
import com.braririo.core.modules.cancel_bookings.data.api.CancelBookingRequestModel
import com.braririo.core.modules.confirm_booking_changes.data.api.ChangesBookingRequestModel
import com.braririo.core.modules.confirm_booking_changes.data.api.ModifyBookingActivityResponseModel

import io.reactivex.Completable

class BookingActivityDetailRepository : CoreBaseRepository() {
    /**
     * The endpoint client is created once per repository from the configured API base URL.
     */
    private val api = CoreManager.apiManager
        .getInstance(CoreApiEndPoint::class.java, CoreManager.urlUtils.apiUrl)
    private val dao = coreDatabase.bookingActivityDetailDao

    fun getBookingActivityDetail(request: BookingDetailRequestModel): LiveData<CoreResource<CoreBookingActivityDetailModel>> {
        return object : DbApiBoundResource<CoreBookingActivityDetailModel, CoreBookingActivityDetailModel, CoreBookingActivityDetailModel>(CoreManager.executors) {
            override fun loadFromDb(): LiveData<CoreBookingActivityDetailModel> {
                // If the DAO returns null, an empty MutableLiveData is used instead, which never
                // emits, so no cached detail is shown.
                return dao.getBookingActivityDetail(request.id, request.pin) ?: MutableLiveData()
            }

            override fun createApiCall(): LiveData<ApiResponse<CoreBookingActivityDetailModel>> {
                return api.getBookingActivityDetail(request.id, request.pin)
            }

            override fun transformResultFromApi(model: CoreBookingActivityDetailModel): CoreBookingActivityDetailModel {
                // copy sets mPin to the request's pin, so the value handed to observers matches
                // what is stored.
                return model.copy(mPin = request.pin)
            }

            override fun processResponseForDb(model: CoreBookingActivityDetailModel): CoreBookingActivityDetailModel {
                return model.copy(mPin = request.pin)
            }

            override fun saveCallResponse(model: CoreBookingActivityDetailModel) {
                // The pin is set again before insert so the row can be read back by
                // getBookingActivityDetail(id, pin); without it the next loadFromDb would not find
                // the row.
                dao.insert(model.copy(mPin = request.pin))
            }

            override fun shouldFetch(model: CoreBookingActivityDetailModel?): Boolean {
                // Always true, so every request fetches from the API even when a cached row
                // exists.
                return true
            }

            override fun transformResultFromDb(model: CoreBookingActivityDetailModel): CoreBookingActivityDetailModel {
                return model
            }
        }.asLiveData()
    }

    /**
     * Nothing runs until the Completable is subscribed, and the subscriber chooses the thread the
     * DAO call runs on.
     */
    fun deleteAll(): Completable = Completable.fromRunnable { dao.deleteAll() }

    /**
     * The server response is returned unchanged and no local row is updated, so a cached detail
     * stays as it was until the next detail fetch.
     */
    fun modify(request: ChangesBookingRequestModel): LiveData<CoreResource<ModifyBookingActivityResponseModel>> {
        return object : ApiBoundResource<ModifyBookingActivityResponseModel, ModifyBookingActivityResponseModel>(CoreManager.executors) {

            override fun createApiCall(): LiveData<ApiResponse<ModifyBookingActivityResponseModel>> {
                return api.modifyBookingActivity(request)
            }

            override fun transformResultFromApi(model: ModifyBookingActivityResponseModel): ModifyBookingActivityResponseModel {
                return model
            }
        }.asLiveData()
    }

    fun cancel(request: CancelBookingRequestModel): LiveData<CoreResource<CancelBookingActivityResponseModel>> {
        return object : ApiBoundResource<CancelBookingActivityResponseModel, CancelBookingActivityResponseModel>(CoreManager.executors) {

            override fun createApiCall(): LiveData<ApiResponse<CancelBookingActivityResponseModel>> {
                // Only the id and pin from the request are sent.
                return api.cancelBookingActivity(request.id, request.pin)
            }

            override fun transformResultFromApi(model: CancelBookingActivityResponseModel): CancelBookingActivityResponseModel {
                return model
            }
        }.asLiveData()
    }
}
