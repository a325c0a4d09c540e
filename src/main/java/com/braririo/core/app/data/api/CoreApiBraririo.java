/*
 * Retrofit declarations for the booking API: a token request, an availability query for one
 * activity, and creating a cart or adding an item to an existing one. Each method returns LiveData
 * of ApiResponse, so a caller observes a single result that holds either the body or the error.
 */
package com.braririo.core.app.data.api;

import androidx.lifecycle.LiveData;

import com.braririo.core.app.data.api.responses.ApiResponse;
import com.braririo.core.modules.availability_activity.data.model.api.CoreAvailabilityActivityRequestModel;
import com.braririo.core.modules.availability_activity.data.model.api.CoreAvailabilityActivityResponseModel;
import com.braririo.core.modules.cart.data.models.api.AddItemCartRequestModel;
import com.braririo.core.modules.cart.data.models.api.NewCartResponseModel;
import com.braririo.core.modules.location_activity.data.api.CoreAuthTokenRequestModel;
import com.braririo.core.modules.location_activity.data.models.CoreAuthTokenModel;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The booking API, relative to urlUtils.apiBraririoUrl. Every call but getToken sends the token
 * that getToken hands out.
 */
public interface CoreApiBraririo {

    /**
     * The only call here that sends no Authorization header; the token request travels in the
     * body.
     */
    @POST("auth/token")
    LiveData<ApiResponse<CoreAuthTokenModel>> getToken(@Body CoreAuthTokenRequestModel request);

    /**
     * activityId fills the path segment, and the availability query goes in the body alongside the
     * header.
     */
    @POST("activities/{activityId}/availability")
    LiveData<ApiResponse<CoreAvailabilityActivityResponseModel>> getAvailabilityActivity(@Header("Authorization") String authToken,
                                                                                        @Path("activityId") int activityId,
                                                                                        @Body CoreAvailabilityActivityRequestModel request);

    /**
     * Posts to the carts collection. addItemCartToExistingCart posts the same request model to
     * carts/{cartId}, and both calls answer with NewCartResponseModel.
     */
    @POST("carts")
    LiveData<ApiResponse<NewCartResponseModel>> addItemCart(@Header("Authorization") String authToken, @Body AddItemCartRequestModel request);

    @POST("carts/{cartId}")
    LiveData<ApiResponse<NewCartResponseModel>> addItemCartToExistingCart(@Header("Authorization") String authToken,
                                                                          @Path("cartId") String cartId,
                                                                          @Body AddItemCartRequestModel request);
}
