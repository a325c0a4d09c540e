/*
 * Retrofit declarations for the app API, grouped into user, destinations and activities, bookings,
 * and absolute-URL calls. Most calls return LiveData of ApiResponse, so a caller observes one
 * result that holds either the body or the error. The push-token, background and download calls
 * instead return a plain Call, which the caller must execute or enqueue itself. Paths that start
 * with {lang} take a language code first, and calls with a currency query price their content in
 * that code.
 */
package com.braririo.core.app.data.api

import androidx.lifecycle.LiveData
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.modules.auth.data.api.models.CoreAuthRequest
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel
import com.braririo.core.modules.booking_transfer_detail.data.BookingTransferDetailModel
import com.braririo.core.modules.bookings.booking_details_completed.data.ParentDetailBookingCompletedModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.api.models.BookingPricesRequestModel
import com.braririo.core.modules.bookings.booking_process_passenger_type.data.models.BookingPricesResponseModel
import com.braririo.core.modules.bookings.bookings_activity_details.data.CoreBookingRequestModel
import com.braririo.core.modules.bookings.bookings_by_city.data.api.CoreDeleteBookingRequest
import com.braririo.core.modules.bookings.bookings_by_city.data.api.DeleteBookingResponseModel
import com.braririo.core.modules.bookings.modify_booking.data.api_models.BookingCalendarResponse
import com.braririo.core.modules.bookings.modify_booking.data.api_models.RequestCalendarModifyBookingModel
import com.braririo.core.modules.bookings.old_data.api.CoreCollectionResponseGroupedPendingBooking
import com.braririo.core.modules.bookings.old_data.models.CoreCollectionResponseGroupedPastBooking
import com.braririo.core.modules.braririo_activities.data.api.models.CollectionResponseActivitiesModel
import com.braririo.core.modules.braririo_activities.data.models.CollectionResponseBookingParent
import com.braririo.core.modules.braririo_activity_details.data.api.CoreBraririoActivityResponseModel
import com.braririo.core.modules.braririo_activity_details.data.api.RootBraririoActivityHtmlResponse
import com.braririo.core.modules.cancel_bookings.data.api.CancelBookingActivityResponseModel
import com.braririo.core.modules.confirm_booking_changes.data.api.ChangesBookingRequestModel
import com.braririo.core.modules.confirm_booking_changes.data.api.ModifyBookingActivityResponseModel
import com.braririo.core.modules.destinations.data.api.models.DestinationsResponseModel
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenRequestModel
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenResponseModel
import com.braririo.core.modules.newsletter.data.api.models.CampaignRequestModel
import com.braririo.core.modules.push_token.data.api.CoreSendPushTokenRequest
import com.braririo.core.modules.reset_password.data.api.models.CoreResetPasswordParams
import com.braririo.core.modules.reset_password.data.api.models.CoreResetPasswordResponse
import com.braririo.core.modules.sign_up.data.CoreSignUpParams
import com.braririo.core.modules.user.data.api.models.CoreLoginRequest
import com.braririo.core.modules.user.data.models.CoreEditUserParams
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app API, relative to urlUtils.apiUrl. LiveData returns go through the LiveData call adapter.
 * Calls that act for the logged-in user send its e-mail and session token in the body.
 */
interface CoreApiEndPoint {

    //region User
    @POST("login")
    fun login(@Body request: CoreLoginRequest): LiveData<ApiResponse<CoreLoginResponse>>

    /**
     * Answers in the same CoreLoginResponse form as login.
     */
    @POST("sign-up")
    fun signUp(@Body request: CoreSignUpParams): LiveData<ApiResponse<CoreLoginResponse>>

    /**
     * Posts the edited profile and answers in the same form as login.
     */
    @POST("edit-user")
    fun editUser(@Body request: CoreEditUserParams): LiveData<ApiResponse<CoreLoginResponse>>

    /**
     * Answers with its own CoreResetPasswordResponse rather than the login response.
     */
    @POST("reset-pass")
    fun resetPassword(@Body request: CoreResetPasswordParams): LiveData<ApiResponse<CoreResetPasswordResponse>>

    /**
     * The token is a path segment, so Retrofit percent-encodes it before building the URL.
     */
    @GET("android-app-login-with-google-callback/{idToken}")
    fun socialAuthGoogle(@Path("idToken") idToken: String): LiveData<ApiResponse<CoreLoginResponse>>

    /**
     * Both values are path segments, and the parameter named cityTranslated fills {domain}.
     */
    @GET("app-login-with-facebook-callback/{accessToken}/{domain}")
    fun socialAuthFacebook(@Path("accessToken") accessToken: String,
                           @Path("domain") cityTranslated: String): LiveData<ApiResponse<CoreLoginResponse>>

    /**
     * Returns a raw Call, so the caller runs it and reads the ResponseBody. The e-mail is a path
     * segment and the token travels in the body.
     */
    @POST("push-token/{email}")
    fun sendToken(@Path("email") email: String, @Body sendFcmTokenRequest: CoreSendPushTokenRequest): Call<ResponseBody>

    /**
     * Removes a push token named only by its value in the path, with no user sent.
     */
    @DELETE("push-token/{token}")
    fun deleteToken(@Path("token") token: String): Call<ResponseBody>
    //endregion

    //region Destinations and activities
    @GET("{lang}/destinations")
    fun getDestinations(@Path("lang") lang: String): LiveData<ApiResponse<DestinationsResponseModel>>

    /**
     * Same path as getActivitiesShortDescriptionByCityBackground below, but observed through
     * LiveData instead of run as a Call.
     */
    @GET("{lang}/activities/{city}")
    fun getActivitiesByCity(@Path("lang") lang: String, @Path("city") city: String): LiveData<ApiResponse<CollectionResponseActivitiesModel>>

    /** The same list for a background task, which runs the call on its own thread. */
    @GET("{lang}/activities/{city}")
    fun getActivitiesShortDescriptionByCityBackground(@Path("lang") lang: String, @Path("city") city: String): Call<CollectionResponseActivitiesModel>

    /**
     * Three path segments name the activity, and currencyCode is appended as a query, e.g. ("en",
     * "rome", "colosseum", "EUR") requests en/activity/rome/colosseum?currency=EUR.
     */
    @GET("{lang}/activity/{city}/{activity}")
    fun getActivity(@Path("lang") lang: String, @Path("city") city: String, @Path("activity") activity: String,
                    @Query("currency") currencyCode: String): LiveData<ApiResponse<CoreBraririoActivityResponseModel>>

    /**
     * urlRelative is sent pre-encoded, so its slashes stay as path separators.
     */
    @GET("{lang}/activity_partial/{urlRelative}")
    fun getActivityDetailsHtml(@Path("lang") lang: String, @Path(value = "urlRelative", encoded = true) urlRelative: String,
                               @Query("currency") currencyCode: String): LiveData<ApiResponse<RootBraririoActivityHtmlResponse>>

    /**
     * Posts the campaign request and answers with the same collection type as the by-city activity
     * list.
     */
    @POST("{lang}/activities-newsletter")
    fun getActivitiesNewsletter(@Path("lang") lang: String, @Body request: CampaignRequestModel): LiveData<ApiResponse<CollectionResponseActivitiesModel>>

    /**
     * The only call in this group without a {lang} segment; everything it needs travels in the
     * request body.
     */
    @POST("booking-prices")
    fun getBookingPricesByActivityId(@Body request: BookingPricesRequestModel): LiveData<ApiResponse<BookingPricesResponseModel>>
    //endregion

    //region Bookings
    @POST("{lang}/bookings/pending/{year}/{city}")
    fun getPendingBookings(@Path("lang") lang: String, @Path("year") year: Int, @Path("city") citySlug: String,
                           @Body request: CoreAuthRequest): LiveData<ApiResponse<CollectionResponseBookingParent>>

    /**
     * Past counterpart of getPendingBookings, with the same year and city path segments.
     */
    @POST("{lang}/bookings/past/{year}/{city}")
    fun getPastBookings(@Path("lang") lang: String, @Path("year") year: Int, @Path("city") cityName: String,
                        @Body request: CoreAuthRequest): LiveData<ApiResponse<CollectionResponseBookingParent>>

    /**
     * Same as getPendingBookings but with no year segment in the path.
     */
    @POST("{lang}/bookings/pending/{city}")
    fun getAllPendingBookings(@Path("lang") lang: String, @Path("city") cityName: String,
                              @Body request: CoreAuthRequest): LiveData<ApiResponse<CollectionResponseBookingParent>>

    /**
     * Same as getPastBookings but with no year segment in the path.
     */
    @POST("{lang}/bookings/past/{city}")
    fun getAllPastBookings(@Path("lang") lang: String, @Path("city") cityName: String,
                           @Body request: CoreAuthRequest): LiveData<ApiResponse<CollectionResponseBookingParent>>

    /**
     * Looks up one booking by the fields of CoreBookingRequestModel, yet answers with the
     * collection type the lists use.
     */
    @POST("{lang}/booking")
    fun getBooking(@Path("lang") lang: String, @Body request: CoreBookingRequestModel): LiveData<ApiResponse<CollectionResponseBookingParent>>

    /**
     * Grouped pending bookings come back in their own collection type rather than
     * CollectionResponseBookingParent.
     */
    @POST("{lang}/bookings-grouped/pending")
    fun getBookingsGroupedPending(@Path("lang") lang: String, @Body request: CoreAuthRequest): LiveData<ApiResponse<CoreCollectionResponseGroupedPendingBooking>>

    /**
     * Past counterpart of getBookingsGroupedPending, with its own grouped type.
     */
    @POST("{lang}/bookings-grouped/past")
    fun getBookingsGroupedPast(@Path("lang") lang: String, @Body request: CoreAuthRequest): LiveData<ApiResponse<CoreCollectionResponseGroupedPastBooking>>

    /**
     * Deletion is a POST carrying CoreDeleteBookingRequest, not an HTTP DELETE.
     */
    @POST("{lang}/delete-booking")
    fun deleteBooking(@Path("lang") lang: String, @Body request: CoreDeleteBookingRequest): LiveData<ApiResponse<DeleteBookingResponseModel>>

    /**
     * The numeric id and pin are the only inputs; no language segment or body is sent.
     */
    @GET("booking-activity/{id}/{pin}")
    fun getBookingActivityDetail(@Path("id") id: Long, @Path("pin") pin: Long): LiveData<ApiResponse<CoreBookingActivityDetailModel>>

    /**
     * The changes travel entirely in the body; no id or pin appears in the path.
     */
    @POST("booking-activity/modify")
    fun modifyBookingActivity(@Body request: ChangesBookingRequestModel): LiveData<ApiResponse<ModifyBookingActivityResponseModel>>

    /**
     * A POST with no body parameter. The same id and pin as getBookingActivityDetail name the
     * booking.
     */
    @POST("booking-activity/{id}/{pin}/cancel")
    fun cancelBookingActivity(@Path("id") id: Long, @Path("pin") pin: Long): LiveData<ApiResponse<CancelBookingActivityResponseModel>>

    /**
     * Calendar for changing a booking; every parameter travels in the request model.
     */
    @POST("booking-calendar")
    fun getCalendarModifyBooking(@Body request: RequestCalendarModifyBookingModel): LiveData<ApiResponse<BookingCalendarResponse>>

    /**
     * Transfers use the same id-and-pin path form as activity bookings, with the pin named
     * transferRandomPin.
     */
    @GET("booking-transfer/{id}/{transferRandomPin}")
    fun getBookingTransferDetail(@Path("id") id: Long, @Path("transferRandomPin") transferRandomPin: Long): LiveData<ApiResponse<BookingTransferDetailModel>>

    /**
     * Unlike the other detail calls, the token and pin are Strings, which Retrofit percent-encodes
     * into the path.
     */
    @GET("booking-completed/{cartToken}/{cartPin}")
    fun getDetailsBookingCompleted(@Path("cartToken") cartToken: String, @Path("cartPin") cartPin: String): LiveData<ApiResponse<ParentDetailBookingCompletedModel>>
    //endregion

    //region Absolute URLs
    @POST
    fun payWithGooglePay(@Url url: String, @Body request: PaymentFromDevicePayToAdyenRequestModel): LiveData<ApiResponse<PaymentFromDevicePayToAdyenResponseModel>>

    @Streaming
    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>
    //endregion
}
