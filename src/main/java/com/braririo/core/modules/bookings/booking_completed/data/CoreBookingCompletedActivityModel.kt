/*
 * Describes one completed activity booking as Gson reads it from JSON. Each constructor property
 * is bound to a JSON key through SerializedName and marked with Expose. The overrides at the end
 * map these raw fields onto the shared CoreAbsBookingModel members, so code that works on that
 * base type can handle activity and transfer bookings alike. This variant differs from the
 * transfer model by an "A" id prefix, language-prefixed paths and isActivity returning true.
 */
package com.braririo.core.modules.bookings.booking_completed.data

import com.braririo.core.modules.booking_activity_detail.data.model.MeetingPointBookingModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate

/**
 * Several property names differ from their JSON keys: title is read into name, mainPictureAct into
 * urlImg, actIdioma into activityType and gananciaEuros into earningEuros. To match a server
 * field, look at the SerializedName value. meetingPoint is the only nullable property, so callers
 * must handle a booking that has no meeting point.
 */
class CoreBookingCompletedActivityModel(
    @SerializedName(value = "actIdioma")
    @Expose
    internal val activityType: Int,
    @SerializedName(value = "actLang")
    @Expose
    internal val activityLanguage: String,
    @SerializedName(value = "actUrl")
    @Expose
    val actUrl: String,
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
    @SerializedName(value = "deposit")
    @Expose
    internal val deposit: Double,
    @SerializedName(value = "depositAmount")
    @Expose
    internal val depositAmount: Double,
    @SerializedName(value = "depositCurrency")
    @Expose
    internal val depositCurrency: String,
    @SerializedName(value = "depositCurrencySymbol")
    @Expose
    internal val depositCurrencySymbol: String,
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
    @SerializedName(value = "language")
    @Expose
    val language: String,
    @SerializedName(value = "latitude")
    @Expose
    internal val latitude: Double,
    @SerializedName(value = "longitude")
    @Expose
    internal val longitude: Double,
    @SerializedName(value = "mainPictureAct")
    @Expose
    internal val urlImg: String,
    @SerializedName(value = "meetingPoint")
    @Expose
    internal val meetingPoint: MeetingPointBookingModel? = null,
    @SerializedName(value = "pin")
    @Expose
    val pin: Long,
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
    @SerializedName(value = "title")
    @Expose
    internal val name: String,
    @SerializedName(value = "totalPaxes")
    @Expose
    internal val totalPaxes: Int,
    @SerializedName(value = "totalPrice")
    @Expose
    internal val totalPrice: Double,
    @SerializedName(value = "totalPriceInDisplayCurrency")
    @Expose
    internal val totalPriceInDisplayCurrency: Double
) : CoreAbsBookingModel() {

    // The "A" prefix keeps activity ids apart from transfer ids, which use "T". For example, id
    // 1234 gives "A1234".
    override val bookingTextId: String get() = "A$id"

    // Passes cityId through unchanged, as the transfer model does.
    override val formattedCityId: Int get() = cityId

    // Plain concatenation with one leading slash. A slash between language and cityUrl only
    // appears if cityUrl starts with one: "es" and "/madrid" give "/es/madrid". The transfer model
    // returns cityUrl with no language segment.
    override val formattedCityUrl: String get() = "/$language$cityUrl"

    // Exposes the JSON currency field under the shared name. The deposit currency fields are kept
    // separately and are not used here.
    override val currencyCode: String get() = currency

    // Built the same way as formattedCityUrl but from actUrl, so it yields a path rather than a
    // number: "en" and "/tour-x" give "/en/tour-x".
    val formattedActivityId: String get() = "/$language$actUrl"

    // Always true here and false in the transfer model, so code holding a CoreAbsBookingModel can
    // tell the two kinds apart without a type check.
    override val isActivity: Boolean get() = true
}
