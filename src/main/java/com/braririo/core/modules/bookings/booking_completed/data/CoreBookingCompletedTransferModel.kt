/*
 * Describes one completed transfer booking as Gson reads it from JSON, with each property bound to
 * a JSON key through SerializedName and Expose. Unlike the activity model, it carries pick-up and
 * drop-off zone names, the journey text, paid amounts, a random pin and a vehicle. Its overrides
 * map these fields onto CoreAbsBookingModel, so lists that mix bookings can treat both kinds the
 * same way.
 */
package com.braririo.core.modules.bookings.booking_completed.data

import com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate

/**
 * trayectoTexto is read into journeyText and gananciaEuros into earningEuros. Every property is
 * non-nullable, including vehicle, and none has a default value. The class holds both pin and
 * randomPin, the same pair of values that BookingTransferDetailViewModel.setRequest takes
 * alongside an id.
 */
class CoreBookingCompletedTransferModel(
    @SerializedName(value = "cityId")
    @Expose
    val cityId: Int,
    @SerializedName(value = "cityName")
    @Expose
    internal val cityName: String,
    @SerializedName(value = "cityUrl")
    @Expose
    val cityUrl: String,
    @SerializedName(value = "currency")
    @Expose
    internal val currency: String,
    @SerializedName(value = "currencySymbol")
    @Expose
    internal val currencySymbol: String,
    @SerializedName(value = "date")
    @Expose
    internal val date: LocalDate,
    @SerializedName(value = "depositAmount")
    @Expose
    internal val depositAmount: Double,
    @SerializedName(value = "dropOffZoneNameTranslate")
    @Expose
    internal val dropOffZoneNameTranslate: String,
    @SerializedName(value = "email")
    @Expose
    override val customerEmail: String,
    @SerializedName(value = "gananciaEuros")
    @Expose
    override val earningEuros: Double,
    @SerializedName(value = "id")
    @Expose
    val id: Long,
    @SerializedName(value = "isAgencyBooking")
    @Expose
    internal val isAgencyBooking: Boolean,
    @SerializedName(value = "paidAmount")
    @Expose
    internal val paidAmount: Double,
    @SerializedName(value = "paidCurrency")
    @Expose
    internal val paidCurrency: String,
    @SerializedName(value = "paidCurrencySymbol")
    @Expose
    internal val paidCurrencySymbol: String,
    @SerializedName(value = "pickUpZoneNameTranslate")
    @Expose
    internal val pickUpZoneNameTranslate: String,
    @SerializedName(value = "pin")
    @Expose
    val pin: Long,
    @SerializedName(value = "randomPin")
    @Expose
    internal val randomPin: Long,
    @SerializedName(value = "requestInvoiceBraririo")
    @Expose
    internal val requestInvoiceBraririo: Boolean,
    @SerializedName(value = "requestInvoiceProvider")
    @Expose
    internal val requestInvoiceProvider: Boolean,
    @SerializedName(value = "targetBraririo")
    @Expose
    internal val targetBraririo: String,
    @SerializedName(value = "time")
    @Expose
    override val time: String,
    @SerializedName(value = "totalPaxes")
    @Expose
    internal val totalPaxes: Int,
    @SerializedName(value = "totalPrice")
    @Expose
    internal val totalPrice: Double,
    @SerializedName(value = "totalPriceInDisplayCurrency")
    @Expose
    internal val totalPriceInDisplayCurrency: Double,
    @SerializedName(value = "trayectoTexto")
    @Expose
    internal val journeyText: String,
    @SerializedName(value = "vehicle")
    @Expose
    internal val vehicle: TransferVehicleModel
) : CoreAbsBookingModel() {

    // The "T" prefix separates transfer ids from activity ids, which use "A". For example, id 77
    // gives "T77".
    override val bookingTextId: String get() = "T$id"

    // Passes cityId through unchanged, matching the activity model.
    override val formattedCityId: Int get() = cityId

    // Returned as is. Unlike the activity model, it adds no language segment, so "/lisbon" stays
    // "/lisbon".
    override val formattedCityUrl: String get() = cityUrl

    // Maps the JSON currency field to the shared currency code. paidCurrency is a separate field
    // and is not used here.
    override val currencyCode: String get() = currency

    // Always false here, so code that receives a CoreAbsBookingModel can pick the transfer
    // handling branch.
    override val isActivity: Boolean get() = false
}
