/*
 * Fetches booking prices for a request and reshapes the response into a BookingPricesModel
 * delivered as LiveData. An ApiBoundResource runs the call built by createApiCall on
 * CoreManager.executors. It then passes the raw response to transformResultFromApi, whose return
 * value is wrapped in a CoreResource. The transform joins each price to its ticket type and
 * product type by id, and passes the other response lists through unchanged.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data.repositories

import androidx.lifecycle.LiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.getCoreNormalEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.ApiBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.api.models.BookingPricesRequestModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.models.BookingPassengerPriceTypeModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.models.BookingPricesModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.models.BookingPricesResponseModel

class BookingPricesRepository : CoreBaseRepository() {

    private val api = getCoreNormalEndPoint()

    fun getBookingPrices(request: BookingPricesRequestModel): LiveData<CoreResource<BookingPricesModel>> {

        return object : ApiBoundResource<BookingPricesResponseModel, BookingPricesModel>(CoreManager.executors) {

            override fun createApiCall(): LiveData<ApiResponse<BookingPricesResponseModel>> {

                return api.getBookingPricesByActivityId(request)
            }

            override fun transformResultFromApi(response: BookingPricesResponseModel): BookingPricesModel {

                val bookingPrices = mutableListOf<BookingPassengerPriceTypeModel>()

                // Produces one entry per price, in the response's order; each lookup scans the
                // whole type list, so the first matching id wins if ids repeat.
                response.prices.forEach { price ->

                    // Every price must reference an existing ticket type and product type
                    val ticketType = response.ticketTypes.firstOrNull { price.ticketType == it.id }!!
                    // A price whose product type id is not in productTypes makes !! throw a
                    // NullPointerException, which fails the whole transform.
                    val productType = response.productTypes.firstOrNull { price.productType == it.id }!!

                    // canBookAlone becomes true only for the value 1, so for example 0 or 2 both
                    // map to false.
                    bookingPrices.add(

                            BookingPassengerPriceTypeModel(
                                    ticketTypeId = ticketType.id,
                                    productTypeId = productType.id,
                                    label = ticketType.text,
                                    price = price.price,
                                    offerPrice = price.offerPrice,
                                    canBookAlone = ticketType.canBookAlone == 1)
                    )
                }

                return BookingPricesModel(
                        response.productTypes,
                        bookingPrices,
                        response.singleSupplements,
                        response.seats,
                        response.individualOrGroup)
            }
        }.asLiveData()
    }
}
