/*
 * Holds a cart response as parsed by Gson, mapping the JSON keys cart, action and items to cartId,
 * action and items.
 */
package com.braririo.core.modules.cart.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Items stay untyped as List<Any>, so callers can count them without knowing their shape.
 */
open class CoreNewCartResponseModel(

    @SerializedName("cart")
    @Expose
    val cartId: String,

    @SerializedName("action")
    @Expose
    val action: String,

    @SerializedName("items")
    @Expose
    val items: List<Any>
) : CoreBaseModel()
