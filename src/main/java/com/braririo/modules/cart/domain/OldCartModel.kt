/*
 * Gson-exposed cart fields: the id, deposit and price totals as strings, the display currency and
 * an untyped item list.
 */
package com.braririo.modules.cart.domain

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose

@Deprecated("")
class OldCartModel : BaseModel() {
    @Expose
    var cartId: String? = null

    @Expose
    var totalDeposit: String? = null

    @Expose
    var totalPrice: String? = null

    @Expose
    var displayCurrency: String? = null

    @Expose
    var items: List<Any>? = null

    val isEmpty: Boolean
        get() = if (items != null) {
            items?.size == 0
        } else true
}
