/*
 * Pairs a booking id with its pin, which Gson names idBooking and pinBooking;
 * CoreGetBookingViewModel hands one to the repository.
 */
package com.braririo.core.modules.bookings.bookings_activity_details.data

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoreBookingRequestModel(
  @Expose @SerializedName("idBooking")
  val id: Long,
  @Expose @SerializedName("pinBooking")
  val pin: Long
) : CoreBaseModel()
