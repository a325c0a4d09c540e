/*
 * Holds a Gson-mapped cart response: an action path, errors, the cart, a request id, a success
 * message and a button URL. Reading action strips a leading language segment, while emptiness and
 * item count read through to the nested cart.
 */
package com.braririo.modules.cart.domain

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Deprecated("")
class CartResponseModel : BaseModel() {
    @Expose
    @SerializedName("action")
    var action: String? = null
        get() {
            // Strips the leading language segment and keeps the stripped value
            val current = field
            if (current != null && current.isNotEmpty()) {
                when {
                    // For example, "/es/cart/add" becomes "/cart/add", and the stripped value is
                    // written back to the field so later reads return it.
                    current.startsWith("/es/") -> field = Regex("/es").replaceFirst(current, "")
                    current.startsWith("/en/") -> field = Regex("/en").replaceFirst(current, "")
                    current.startsWith("/fr/") -> field = Regex("/fr").replaceFirst(current, "")
                    current.startsWith("/it/") -> field = Regex("/it").replaceFirst(current, "")
                    current.startsWith("/pt/") -> field = Regex("/pt").replaceFirst(current, "")
                }
            }
            return field
        }

    @Expose
    @SerializedName("errors")
    lateinit var errors: Array<String>

    @Expose
    @SerializedName("cart")
    var cart: OldCartModel? = null

    @Expose
    @SerializedName("reqId")
    var reqId: String? = null

    @Expose
    @SerializedName("messageSuccess")
    var messageSuccess: String? = null

    @Expose
    @SerializedName("urlButton")
    var urlButton: String? = null

    val isEmpty: Boolean
        get() = (action.isNullOrEmpty() || cart?.isEmpty != false)

    fun getNumberOfCartItems(): Int {
        return if (cart != null) cart?.items?.size ?: 0 else 0
    }
}
