/*
 * Deprecated cart model that Gson maps from cartId, cartPin, items and totalItems. Every field has
 * a default, so it can be built with no arguments; items is untyped, and nothing here keeps
 * totalItems equal to its size.
 */
package com.braririo.core.app.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Deprecated("Use CartModel.kt")
data class OldCartModel(@Expose
                        @SerializedName("cartId")
                        val cartId: String = "",
                        @Expose
                        @SerializedName("cartPin")
                        val cartPin: String = "",
                        @Expose
                        @SerializedName("items")
                        var items: List<Any> = listOf(),
                        @Expose
                        @SerializedName("totalItems")
                        var totalItems: Int = 0) : CoreBaseModel()
