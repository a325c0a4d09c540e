/*
 * Loads a transfer booking's detail through DbApiBoundResource, which combines the API call with a
 * local DAO row and returns LiveData of CoreResource. It also clears that table on demand. Every
 * model that comes from the API or goes to the database is copied with the request's pin and
 * transferRandomPin and an empty meetingPoint. This ties the stored row to the keys used to read
 * it back.
 */
package com.braririo.core.modules.booking_transfer_detail.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.DbApiBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.booking_activity_detail.data.model.BookingDetailRequestModel

import io.reactivex.Completable

class BookingTransferDetailRepository : CoreBaseRepository() {

    private val api: CoreApiEndPoint = coreNormalEndPoint
    private val dao: BookingTransferDetailDao = coreDatabase.bookingTransferDetailDao

    fun getBookingTransferDetail(request: BookingDetailRequestModel): LiveData<CoreResource<BookingTransferDetailModel>> {
        return object : DbApiBoundResource<BookingTransferDetailModel, BookingTransferDetailModel, BookingTransferDetailModel>(CoreManager.executors) {
            override fun createApiCall(): LiveData<ApiResponse<BookingTransferDetailModel>> {
                return api.getBookingTransferDetail(request.id, request.transferRandomPin)
            }

            override fun transformResultFromApi(model: BookingTransferDetailModel): BookingTransferDetailModel {
                // The copy gives the same values when applied again, so repeating it in
                // processResponseForDb or saveCallResponse changes nothing.
                return model.copy(pin = request.pin, tPin = request.transferRandomPin, meetingPoint = "")
            }

            override fun saveCallResponse(model: BookingTransferDetailModel) {
                dao.insert(model.copy(pin = request.pin, tPin = request.transferRandomPin, meetingPoint = ""))
            }

            override fun loadFromDb(): LiveData<BookingTransferDetailModel> {
                // Queried by the same id and transferRandomPin that the saved copy writes into
                // tPin.
                return dao.getBookingTransferDetail(request.id, request.transferRandomPin)
            }

            override fun transformResultFromDb(model: BookingTransferDetailModel): BookingTransferDetailModel {
                return model
            }

            override fun shouldFetch(model: BookingTransferDetailModel?): Boolean {
                // Always true, so the API is called on every load even when a cached row exists.
                return true
            }

            override fun processResponseForDb(model: BookingTransferDetailModel): BookingTransferDetailModel {
                return model.copy(pin = request.pin, tPin = request.transferRandomPin, meetingPoint = "")
            }
        }.asLiveData()
    }

    fun deleteAll(): Completable {
        // fromRunnable defers the delete until something subscribes, and the subscriber's
        // scheduler decides which thread it runs on.
        return Completable.fromRunnable { dao.deleteAll() }
    }
}
