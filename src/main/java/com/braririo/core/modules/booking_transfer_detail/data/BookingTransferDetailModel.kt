/*
 * Gson fills it from the exposed JSON keys, and BookingTransferDetailDao_Impl writes and reads it
 * column by column. On the way, fullVehicle is split across the vehicle_* columns and the two
 * provider lists are kept as text. Every constructor parameter has a default, so the class also
 * gets a no-argument constructor, which Gson uses. A key missing from the JSON therefore keeps its
 * default: an empty text, zero, false, null for the nullable fields, an empty vehicle, and for
 * date the day on which the object was built.
 */
package com.braririo.core.modules.booking_transfer_detail.data

import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * The details of one booked transfer (table bookings_transfer_details), as the API sends them.
 * pin and tPin (the random pin, column randomPin) come from the request, copied in by the
 * repository, so the row is found again by id and random pin. meetingPoint is not stored.
 */
data class BookingTransferDetailModel(
    @Expose @SerializedName("pin") val pin: Long = 0,
    @Expose @SerializedName("randomPin") val tPin: Long = 0,
    @Expose @SerializedName("additionalInformation") val additionalInformation: String? = null,
    @Expose @SerializedName("cancellation") val cancellation: String = "",
    @Expose @SerializedName("currency") val currency: String = "",
    @Expose @SerializedName("date") val date: LocalDate = LocalDate(),
    @Expose @SerializedName("deposit") val deposit: Double = 0.0,
    @Expose @SerializedName("depositCurrency") val depositCurrency: String? = null,
    @Expose @SerializedName("dropOffDataA") val dropOffDataA: String = "",
    @Expose @SerializedName("dropOffDataB") val dropOffDataB: String = "",
    @Expose @SerializedName("dropOffZoneType") val dropOffZoneType: Int = 0,
    @Expose @SerializedName("email") val email: String = "",
    @Expose @SerializedName("checkedLuggage") val checkedLuggage: Int = 0,
    @Expose @SerializedName("id") val id: Long = 0,
    @Expose @SerializedName("language") val language: String = "",
    @Expose @SerializedName("name") val name: String = "",
    @Expose @SerializedName("paidAmount") val paidAmount: Double = 0.0,
    @Expose @SerializedName("paidCurrency") val paidCurrency: String = "",
    @Expose @SerializedName("phone") val phone: String = "",
    @Expose @SerializedName("phonePrefix") val phonePrefix: String = "",
    @Expose @SerializedName("pickUpDataA") val pickUpDataA: String = "",
    @Expose @SerializedName("pickUpDataB") val pickUpDataB: String = "",
    @Expose @SerializedName("pickUpZoneType") val pickUpZoneType: Int = 0,
    @Expose @SerializedName("providerEmails") val providerEmails: List<String>? = null,
    @Expose @SerializedName("providerName") val providerName: String = "",
    @Expose @SerializedName("providerPhones") val providerPhones: List<String>? = null,
    @Expose @SerializedName("surname") val surname: String = "",
    @Expose @SerializedName("time") val time: String = "",
    @Expose @SerializedName("people") val people: Int = 0,
    @Expose @SerializedName("totalPrice") val totalPrice: Double = 0.0,
    @Expose @SerializedName("totalPriceInDisplayCurrency") val totalPriceInDisplayCurrency: Double = 0.0,
    @Expose @SerializedName("textRoute") val textRoute: String = "",
    @Expose @SerializedName("vehicle") val vehicle: String = "",
    @Expose @SerializedName("from") val from: String = "",
    @Expose @SerializedName("to") val to: String = "",
    @Expose @SerializedName("acceptsEUR") val acceptsEUR: Boolean = false,
    @Expose @SerializedName("acceptsUSD") val acceptsUSD: Boolean = false,
    @Expose @SerializedName("acceptsLocal") val acceptsLocal: Boolean = false,
    @Expose @SerializedName("fullVehicle") val fullVehicle: TransferVehicleModel = TransferVehicleModel(),
    @Expose @SerializedName("meetingPoint") val meetingPoint: String? = null
) : CoreBaseModel() {
    // Exposes tPin under randomPin, the name used by the JSON key and the column. Being a getter
    // without a backing field, it is not one of the stored columns. So a model with tPin 77
    // reports randomPin 77 and writes 77 to the randomPin column only through getTPin.
    val randomPin: Long
        get() = tPin
}
