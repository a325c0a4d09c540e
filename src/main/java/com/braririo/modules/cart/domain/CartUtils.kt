/*
 * Turns a cart JSON string into a CartResponseModel through the shared Gson instance.
 */
package com.braririo.modules.cart.domain

import android.util.Log
import com.braririo.app.data.GsonManager

object CartUtils {

    private val TAG = CartUtils::class.java.canonicalName

    @JvmStatic
    @Deprecated("")
    fun parseCartInfoString(cartInfoStr: String?): CartResponseModel? {
        return try {
            GsonManager.gson!!.fromJson(cartInfoStr, CartResponseModel::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "Error deserializing cart")
            null
        }
    }
}
