/*
 * Retrofit declaration of app-specific endpoints: listing activities, fetching activity HTML,
 * password reset, and Facebook and Google sign-in callbacks. The LiveData return types only work
 * if a LiveData call adapter is registered on the Retrofit instance. The activity-details path
 * segment is marked encoded, so slashes in urlRelativeActivity stay path separators.
 */
package com.braririo.app.data.api

import androidx.lifecycle.LiveData
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.modules.braririo_activities.data.api.models.CollectionResponseActivitiesModel
import com.braririo.core.modules.braririo_activity_details.data.api.RootBraririoActivityHtmlResponse
import com.braririo.modules.forgot_password.data.api.RecoverRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiEndPoint {
    /**
     * This one returns a Call, so the caller decides whether to run it with execute or enqueue.
     */
    @GET("{lang}/activities/{city}")
    fun getActivitiesShortDescriptionByCityBackground(@Path("lang") lang: String, @Path("city") city: String): Call<CollectionResponseActivitiesModel?>?

    @GET("{lang}/activity_partial/{urlRelativeActivity}")
    fun getActivityDetailsHtml(@Path("lang") lang: String, @Path(value = "urlRelativeActivity", encoded = true) urlRelativeActivity: String): LiveData<ApiResponse<RootBraririoActivityHtmlResponse?>?>

    /**
     * The request object is sent as the serialized JSON body.
     */
    @POST("reset-pass")
    fun recoverPassword(@Body recoverRequest: RecoverRequest?): LiveData<ApiResponse<CoreLoginResponse>>

    /**
     * The domain path segment is filled from the city argument, after the access token.
     */
    @GET("app-login-with-facebook-callback/{accessToken}/{domain}")
    fun socialAuthFacebook(@Path("accessToken") accessToken: String,
                           @Path("domain") city: String): LiveData<ApiResponse<CoreLoginResponse>>

    /**
     * Google sign-in sends only the ID token, with no domain segment.
     */
    @GET("android-app-login-with-google-callback/{idToken}")
    fun socialAuthGoogle(@Path("idToken") idToken: String): LiveData<ApiResponse<CoreLoginResponse>>

}
