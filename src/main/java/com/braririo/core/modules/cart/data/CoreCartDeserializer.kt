/*
 * Turns cart JSON into a CartModel. It first parses the JSON with the shared Gson as an
 * OldCartModel, then copies the cart id and pin and works out an item count.
 */
package com.braririo.core.modules.cart.data

import com.braririo.core.CoreManager
import com.braririo.core.app.data.models.CartModel
import com.braririo.core.app.data.models.OldCartModel
import com.braririo.kosmo.then
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CoreCartDeserializer : JsonDeserializer<CartModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CartModel {
        val model =
            CoreManager.gson.fromJson(json, OldCartModel::class.java)
        // When then yields null, the elvis operator falls back to the number of entries in items.
        val totalItems = model.items.isEmpty().then(
            model.totalItems
        ) ?: model.items.size

        return CartModel(
            model.cartId,
            model.cartPin,
            totalItems
        )
    }

}
