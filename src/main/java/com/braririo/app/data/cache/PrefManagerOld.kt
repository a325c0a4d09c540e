/*
 * Older preference wrapper over one file named after the package plus ".CartPreferences". It
 * stores the first-launch flag, the currency code and the cart as JSON. The constructor opens the
 * file and a single shared editor. If that fails, for example with a null context, the exception
 * goes to crashlytics and pref stays uninitialized, so any later read throws. Each setter commits
 * synchronously before it returns.
 */
package com.braririo.app.data.cache

import android.content.Context
import android.content.SharedPreferences
import com.braririo.app.commons.crashlytics
import com.braririo.app.data.GsonManager
import com.braririo.modules.cart.domain.CartResponseModel
import com.braririo.modules.cart.domain.CartUtils

@Deprecated("")
class PrefManagerOld(var _context: Context?) {
    lateinit var pref: SharedPreferences
    var editor: SharedPreferences.Editor? = null
    /**
     * Zero is the value of Context.MODE_PRIVATE.
     */
    var PRIVATE_MODE: Int = 0

    private val PREFERENCES_NAME = "Preferences_Guide_%s"

    private fun getPreferencesName(): String? {
        return _context!!.packageName + ".CartPreferences"
    }

    fun isFirstTimeLaunch(): Boolean {
        // Reads true until setFirstTimeLaunch stores a value.
        return pref!!.getBoolean(IS_FIRST_TIME_LAUNCH, true)
    }

    fun setFirstTimeLaunch(isFirstTime: Boolean) {
        editor!!.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
        editor!!.commit()
    }

    fun getDivisa(): String? {
        // Falls back to "EUR" when no currency has been saved.
        return pref!!.getString(DIVISA, "EUR")
    }

    fun setDivisa(divisa: String?) {
        editor!!.putString(DIVISA, divisa)
        editor!!.commit()
    }

    private val cartInfoStr: String
        get() = pref!!.getString(CART_INFO, "")!!

    /**
     * Get cartInfo with data in useful model
     * @return the stored cart information
     */
    @Deprecated("")
    fun getCartInfo(): CartResponseModel? {
        return CartUtils.parseCartInfoString(cartInfoStr)
    }

    @Deprecated("")
    fun setCartInfo(cartResponse: CartResponseModel?) {
        // The cart is written with the shared Gson, so only fields marked with Expose are saved,
        // in pretty-printed form.
        editor!!.putString(CART_INFO, GsonManager.gson.toJson(cartResponse))
        editor!!.commit()
    }

    @Deprecated("")
    val numberOfCartItems: Int
        get() {
            val cartInfo = getCartInfo()
            // Reports 0 when the stored cart cannot be turned into a model.
            return if (cartInfo != null) cartInfo.numberOfCartItems else 0
        }

    companion object {
        private const val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"

        //Currency preferences
        private const val DIVISA = "divisa"
        private const val CART_INFO = "CART_INFO"
        private val TAG: String? = PrefManagerOld::class.java.canonicalName
    }

    init {
        try {
            pref = _context!!.getSharedPreferences(getPreferencesName(), PRIVATE_MODE)
            editor = pref!!.edit()
        } catch (e: Exception) {
            // Records whether the context was null, so a crash report can tell a missing context
            // from a storage failure.
            crashlytics.setCustomKey("isContextNull", _context == null)
            crashlytics.recordException(e)
        }
    }
}
