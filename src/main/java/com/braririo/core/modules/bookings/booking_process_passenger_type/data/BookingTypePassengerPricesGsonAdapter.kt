/*
 * Gson deserializer that parses the raw prices response and flattens it into a BookingPricesModel.
 * It joins each ticket type with its matching price entry to make one passenger price row. Product
 * types, single supplements, seats and the activity type value pass through unchanged.
 */
package com.braririo.core.modules.bookings.booking_process_passenger_type.data

import com.braririo.core.modules.bookings.booking_process_passenger_type.data.models.BookingPassengerPriceTypeModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.models.BookingPricesModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.models.BookingPricesResponseModel
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BookingTypePassengerPricesGsonAdapter : JsonDeserializer<BookingPricesModel> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BookingPricesModel {
        // Parses with a new Gson instance, so adapters registered on the calling Gson do not apply
        // to the nested models.
        val prices = Gson().fromJson(json, BookingPricesResponseModel::class.java)

        val passengerTypes = mutableListOf<BookingPassengerPriceTypeModel>()

        // Pair each ticket type with the first price entry for it; ticket types without a price are skipped
        prices.ticketTypes.forEach { t ->
            prices.prices.firstOrNull { p ->
                p.ticketType == t.id
            }?.let { p ->
                BookingPassengerPriceTypeModel(
                    t.id,
                    p.productType,
                    t.text,
                    p.price,
                    p.offerPrice,
                    t.canBookAlone == 1
                ).apply {
                    // Rows follow the order of ticketTypes. For example, ticket types 1 and 2 with
                    // prices only for type 1 give a single row. A canBookAlone of 1 becomes true,
                    // and any other number becomes false.
                    passengerTypes.add(this)
                }
            }
        }

        // Arguments are positional, so they must follow BookingPricesModel's constructor order,
        // where seats comes before individualOrGroup, unlike the response model.
        return BookingPricesModel(
            prices.productTypes,
            passengerTypes,
            prices.singleSupplements,
            prices.seats,
            prices.individualOrGroup
        )
    }

}
