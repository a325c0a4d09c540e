package com.braririo.core.app.data.models

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The cart as the purchase web pages hand it to the app through the JavaScript bridge.
 */
class CartResponseModel : BaseResponse() {
    @Expose
    @SerializedName("cart")
    val cart: CartModel? = null

    @Expose
    @SerializedName("cartPin")
    val cartPin: String = ""
}
