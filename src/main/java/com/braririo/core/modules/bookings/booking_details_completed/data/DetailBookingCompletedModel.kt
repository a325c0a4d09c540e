/*
 * Describes one completed booking as read from JSON. Every constructor property carries a Gson
 * @SerializedName giving its JSON key, and an @Expose so it is kept when Gson is built to skip
 * unexposed fields. Several property names differ from their keys: code reads name for the JSON
 * "title", customerEmail for "email" and urlImg for "mainPictureAct". Money comes in groups that
 * share a key prefix: totalPrice with currency and currencySymbol, depositAmount with
 * depositCurrency and depositCurrencySymbol, and paidAmount with paidCurrency and
 * paidCurrencySymbol, alongside totalPriceInDisplayCurrency and deposit. The class adds no logic
 * of its own beyond extending CoreBaseModel.
 */
package com.braririo.core.modules.bookings.booking_details_completed.data

import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.booking_activity_detail.data.model.MeetingPointBookingModel
import com.braririo.core.modules.bookings.old_data.models.TransferVehicleModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * Only meetingPoint has a default, so there is no no-argument constructor. By default Gson then
 * creates the object without running the constructor. A key missing from the JSON leaves its
 * property at the JVM default (null, 0, 0.0 or false), even when the Kotlin type is non-null. Only
 * meetingPoint, dropOffZoneNameTranslate, pickUpZoneNameTranslate and journeyText are declared
 * nullable. The date is a Joda LocalDate, which Gson has no built-in adapter for, while time stays
 * a raw string. Properties are internal, so only this module reads them.
 */
class DetailBookingCompletedModel(
        @SerializedName("actIdioma")
        @Expose
        internal val activityType: Int,
        
        @SerializedName("actLang")
        @Expose
        internal val activityLanguage: String,
        
        @SerializedName("actUrl")
        @Expose
        internal val actUrl: String,
        
        @SerializedName("bookingType")
        @Expose
        internal val bookingType: String,
        
        @SerializedName("cityId")
        @Expose
        internal val cityId: Int,
        
        @SerializedName("cityName")
        @Expose
        internal val cityName: String,
        
        @SerializedName("cityUrl")
        @Expose
        internal val cityUrl: String,
        
        @SerializedName("currency")
        @Expose
        internal val currency: String,
        
        @SerializedName("currencySymbol")
        @Expose
        internal val currencySymbol: String,
        
        @SerializedName("date")
        @Expose
        internal val date: LocalDate,
        
        @SerializedName("deposit")
        @Expose
        internal val deposit: Double,
        
        @SerializedName("depositAmount")
        @Expose
        internal val depositAmount: Double,
        
        @SerializedName("depositCurrency")
        @Expose
        internal val depositCurrency: String,
        
        @SerializedName("depositCurrencySymbol")
        @Expose
        internal val depositCurrencySymbol: String,
        
        @SerializedName("dropOffZoneNameTranslate")
        @Expose
        internal val dropOffZoneNameTranslate: String?,
        
        @SerializedName("email")
        @Expose
        internal val customerEmail: String,
        
        @SerializedName("gananciaEuros")
        @Expose
        internal val earningEuros: Double,
        
        @SerializedName("id")
        @Expose
        internal val id: Long,
        
        @SerializedName("isAgencyBooking")
        @Expose
        internal val isAgencyBooking: Boolean,
        
        @SerializedName("language")
        @Expose
        internal val language: String,
        
        @SerializedName("latitude")
        @Expose
        internal val latitude: Double,
        
        @SerializedName("longitude")
        @Expose
        internal val longitude: Double,
        
        @SerializedName("mainPictureAct")
        @Expose
        internal val urlImg: String,
        
        @SerializedName("meetingPoint")
        @Expose
        internal val meetingPoint: MeetingPointBookingModel? = null,
        
        @SerializedName("paidAmount")
        @Expose
        internal val paidAmount: Double,
        
        @SerializedName("paidCurrency")
        @Expose
        internal val paidCurrency: String,
        
        @SerializedName("paidCurrencySymbol")
        @Expose
        internal val paidCurrencySymbol: String,
        
        @SerializedName("pickUpZoneNameTranslate")
        @Expose
        internal val pickUpZoneNameTranslate: String?,
        
        @SerializedName("pin")
        @Expose
        internal val pin: Long,
        
        @SerializedName("randomPin")
        @Expose
        internal val randomPin: Long,
        
        @SerializedName("requestInvoiceBraririo")
        @Expose
        internal val requestInvoiceBraririo: Boolean,
        
        @SerializedName("requestInvoiceProvider")
        @Expose
        internal val requestInvoiceProvider: Boolean,
        
        @SerializedName("targetBraririo")
        @Expose
        internal val targetBraririo: String,
        
        @SerializedName("time")
        @Expose
        internal val time: String,
        
        @SerializedName("title")
        @Expose
        internal val name: String,
        
        @SerializedName("totalPaxes")
        @Expose
        internal val totalPaxes: Int,
        
        @SerializedName("totalPrice")
        @Expose
        internal val totalPrice: Double,
        
        @SerializedName("totalPriceInDisplayCurrency")
        @Expose
        internal val totalPriceInDisplayCurrency: Double,
        
        @SerializedName("trayectoTexto")
        @Expose
        internal val journeyText: String?,
        
        @SerializedName("vehicle")
        @Expose
        internal val vehicle: TransferVehicleModel
) : CoreBaseModel()
