package com.braririo.core.modules.booking_activity_detail.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * The details of one booked activity (table bookings_activities_details), as the API sends them.
 * The booking's pin is not in the API's answer: the repository copies it in from the request
 * (mPin), so the row is found again by id and pin.
 */
@Entity(tableName = "bookings_activities_details", primaryKeys = ["id"])
data class CoreBookingActivityDetailModel(
    @ColumnInfo(name = "pin")
    @Expose @SerializedName("pin") @get:JvmName("getPin")
    val mPin: Long,
    @Expose @SerializedName("accommodations")
    val accommodations: List<AccommodationModel>? = null,
    @Expose @SerializedName("activityId")
    val activityId: Long,
    @Expose @SerializedName("additionalInformation")
    val additionalInformation: String,
    @Expose @SerializedName("cancelPolicyText")
    val cancelPolicyText: String? = null,
    @Expose @SerializedName("cancelPrice")
    val cancelPrice: String? = null,
    @Expose @SerializedName("cityName")
    val cityName: String,
    @Expose @SerializedName("cityUrl")
    val cityUrl: String,
    @Expose @SerializedName("comments")
    val comments: String? = null,
    @Expose @SerializedName("currency")
    val currency: String,
    @Expose @SerializedName("date")
    val date: LocalDate,
    @Expose @SerializedName("deposit")
    val deposit: Double,
    @Expose @SerializedName("depositCurrency")
    val depositCurrency: String,
    @Expose @SerializedName("email")
    val email: String,
    @Expose @SerializedName("bookingDate")
    val bookingDate: String,
    @Expose @SerializedName("headerImageUrl")
    val headerImageUrl: String,
    @Expose @SerializedName("id")
    val id: Long,
    @Expose @SerializedName("latitude")
    val latitude: Double,
    @Expose @SerializedName("longitude")
    val longitude: Double,
    @Expose @SerializedName("meetingPoint")
    val meetingPoint: MeetingPointBookingModel? = null,
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("notModifiableText")
    val notModifiableText: String? = null,
    @Expose @SerializedName("peopleAsText")
    val peopleAsText: String,
    @Expose @SerializedName("peopleTypes")
    val peopleTypes: List<PeopleTypeModel>? = null,
    @Expose @SerializedName("phone")
    val phone: String,
    @Expose @SerializedName("phonePrefix")
    val phonePrefix: String,
    @Expose @SerializedName("providerCode")
    val providerCode: String? = null,
    @Expose @SerializedName("providerEmail")
    val providerEmails: ProviderEmailsModel? = null,
    @Expose @SerializedName("providerName")
    val providerName: String,
    @Expose @SerializedName("providerPhone")
    val providerPhones: List<String>? = null,
    @Expose @SerializedName("surname")
    val surname: String,
    @Expose @SerializedName("time")
    val time: String? = null,
    @Expose @SerializedName("title")
    val title: String,
    @Expose @SerializedName("originalTitle")
    val originalTitle: String? = null,
    @Expose @SerializedName("people")
    val people: Int,
    @Expose @SerializedName("totalPrice")
    val totalPrice: Double,
    @Expose @SerializedName("totalPriceInDisplayCurrency")
    val totalPriceInDisplayCurrency: Double,
    @Expose @SerializedName("tourGrade")
    val tourGrade: String,
    @Expose @SerializedName("url")
    val url: String,
    @Expose @SerializedName("voucher")
    val voucherType: Long,
    @Expose @SerializedName("voucherData")
    val voucherData: List<VoucherDataModel>? = null,
    @Expose @SerializedName("warnings")
    val warnings: List<Int>? = null
) : CoreBaseModel()
