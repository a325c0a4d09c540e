/*
 * Adds an item to the cart through the API and returns the outcome as LiveData of
 * CoreResource<CartModel>. The anonymous bound resource reads the current cart from CartManager
 * and chooses the existing-cart or new-cart endpoint. It maps the response to a CartModel whose
 * pin comes from the action URL, stores that model back in CartManager and sends an add-to-cart
 * tracking event.
 */
package com.braririo.core.modules.cart.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.cart.CartManager
import com.braririo.core.app.commons.coreApi
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.AuthTokenApiDbBoundWithCacheResourceTrackEvent
import com.braririo.core.app.data.models.CartModel
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.data.track_events.AdjustTrackEventManagerImpl
import com.braririo.core.app.data.track_events.TrackEventManager
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.cart.data.models.api.AddItemCartRequestModel
import com.braririo.core.modules.cart.data.models.api.NewCartResponseModel

open class CoreCartRepository : CoreBaseRepository() {

    /**
     * Created once per repository instance and shared by every addItemCart call for its tracking
     * events.
     */
    internal val trackerEvent: TrackEventManager = AdjustTrackEventManagerImpl()

    fun addItemCart(request: AddItemCartRequestModel): LiveData<CoreResource<CartModel>> {
        return object :
            AuthTokenApiDbBoundWithCacheResourceTrackEvent<CartModel, CartModel, NewCartResponseModel, CartModel>(
                CoreManager.executors
            ) {

            /**
             * postValue delivers the cart on the main thread later, so the returned LiveData has
             * no value until that post runs.
             */
            override fun getCacheData(): LiveData<CartModel> {
                val liveData = MutableLiveData<CartModel>()
                liveData.postValue(CartManager.getCart())
                return liveData
            }

            override fun createApiCall(
                authToken: String,
                cart: CartModel?
            ): LiveData<ApiResponse<NewCartResponseModel>> {
                return when {
                    // The existing-cart endpoint is used only when the cached cart is non-null and
                    // has both a non-empty id and a non-empty pin. A null cart or an empty id or
                    // pin creates a new cart instead.
                    cart != null && cart.cartId.isNotEmpty() && cart.cartPin.isNotEmpty() -> coreApi.coreApiBraririo.addItemCartToExistingCart(
                        authToken, cart.cartId, request
                    ) as LiveData<ApiResponse<NewCartResponseModel>>
                    else -> coreApi.coreApiBraririo.addItemCart(authToken, request) as LiveData<ApiResponse<NewCartResponseModel>>
                }
            }

            /**
             * it!! throws if the parsed body is null. Example: action "checkout?p=123&q=1#top" is
             * cut to "p=123&q=1", split into "p=123" and "q=1", and gives pin "123". An action
             * without '?' or without a p key gives an empty pin.
             */
            override fun transformResultFromApi(it: NewCartResponseModel?): CartModel {
                return CartModel(
                    it!!.cartId,
                    getCartPin(it.action),
                    it.items.size
                )
            }

            /**
             * Same mapping as transformResultFromApi, but it takes a non-null response and so
             * needs no assertion.
             */
            override fun processResponseForDb(it: NewCartResponseModel): CartModel {
                return CartModel(
                    it.cartId,
                    getCartPin(it.action),
                    it.items.size
                )
            }

            override fun saveCallResponse(it: CartModel) {
                // Called on the disk thread; the cart's LiveData is set on the main thread.
                CoreManager.executors.mainThread().execute { CartManager.setCart(it) }
            }

            /**
             * The CartModel argument does not change the event. Each successful call sends the
             * same add-to-cart event through trackerEvent.
             */
            override fun sendTrackEvent(it: CartModel) {
                trackerEvent.sendAddToCartEvent()
            }
        }.asLiveData()
    }

    // Takes the value of the "p" parameter from the action URL
    internal fun getCartPin(action: String): String =
        action.substringAfter('?', "").substringBefore('#').split('&')
            .firstOrNull { it.substringBefore('=') == "p" }
            ?.substringAfter('=', "") ?: ""

}
