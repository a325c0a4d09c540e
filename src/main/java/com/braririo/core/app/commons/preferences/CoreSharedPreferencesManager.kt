package com.braririo.core.app.commons.preferences

import android.content.SharedPreferences
import com.braririo.core.CoreManager
import com.braririo.core.app.data.models.CartModel

/**
 * Preferences are opened through CoreManager.contextLambda when the instance is built, so a
 * context must already be available then.
 */
abstract class CoreSharedPreferencesManager {

    companion object {

        // Shared preferences file name
        private const val FILE_NAME_SHARED_PREFERENCES = "PrefsBraririo"

        // Keys for SharedPreferences
        const val KEY_IS_FIRST_TIME_FAVOURITE = "isFirstTimeFavourite"
        const val KEY_CART_INFO = "cart"

        // Private mode
        private const val PRIVATE_MODE = 0

    }

    /**
     * Shared Preferences
     */
    private var internalSharedPreferences: SharedPreferences? =
        CoreManager.contextLambda().getSharedPreferences(FILE_NAME_SHARED_PREFERENCES, PRIVATE_MODE)

    /**
     * Assigning replaces the file opened at construction, and every read and write below goes
     * through this property.
     */
    @get:JvmName("preferencesValue")
    var preferences: SharedPreferences
        get() = internalSharedPreferences ?: throw Exception("SharedPreferences not defined yet")
        set(value) { internalSharedPreferences = value }

    fun getPreferences(): SharedPreferences = preferences

    /** Property forms of the getters below, as most callers read them. */
    @get:JvmName("langAppValue")
    val langApp: String get() = getLangApp()

    @get:JvmName("pushTokenValue")
    val pushToken: String get() = getPushToken()

    @get:JvmName("currencyCodeSelectedByUserValue")
    val currencyCodeSelectedByUser: String get() = getCurrencyCodeSelectedByUser()

    // region App Flavour

    /**
     * Idioma actual
     */
    abstract fun getLangApp(): String

    /**
     * Language
     */
    abstract fun saveLangApp(langApp: String): Boolean
    // endregion

    abstract fun isFirstTimeLaunch(): Boolean
    abstract fun setFirstTimeLaunch(isFirstTime: Boolean): Boolean

    /**
     * Devuelve el valor guardado para la llave o el valor por defecto
     * @param key: Llave del valor
     * @param defaultValue: valor por defecto
     */
    operator fun <T> get(key: String, defaultValue: T): T? =
        if (preferences.all.containsKey(key)) preferences.all[key] as T else defaultValue

    /**
     * Solo consulta el valor de la llave, no lo guarda.
     */
    operator fun <T> set(key: String, value: T) {
        preferences.all[key]
    }

    fun editor(): SharedPreferences.Editor = preferences.edit()

    fun saveNewCart(cart: CartModel): Boolean {
        // The whole cart is stored as one JSON string under KEY_CART_INFO, replacing any earlier
        // cart.
        val response = CoreManager.gson.toJson(cart)
        // commit writes synchronously and returns whether the write succeeded.
        return preferences.edit().putString(KEY_CART_INFO, response).commit()
    }

    fun getNewCart(): CartModel {
        // A missing key reads as an empty string and yields a new empty CartModel.
        val response = preferences.getString(KEY_CART_INFO, "")!!
        return if (response.isNotEmpty()) {
            try {
                CoreManager.gson.fromJson(response, CartModel::class.java)
            } catch (e: RuntimeException) {
                // Parse failures (RuntimeException) are caught. The raw JSON is attached to Crashlytics
                // before the exception is recorded.
                CoreManager.crashlytics.setCustomKey(KEY_CART_INFO, response)
                CoreManager.crashlytics.recordException(e)
                CartModel() //deberia volver sin carrito como cuando es la primera compra para no detener la app
            }
        } else {
            CartModel()
        }
    }

    fun removeNewCart() {
        // The synchronous commit result is ignored here.
        preferences.edit().remove(KEY_CART_INFO).commit()
    }

    /**
     * Reads true until setFirstFavourite has stored a value.
     */
    fun isFirstTimeFavourite() = preferences.getBoolean(KEY_IS_FIRST_TIME_FAVOURITE, true)

    fun setFirstFavourite(isFirst: Boolean): Boolean {
        return preferences.edit().putBoolean(KEY_IS_FIRST_TIME_FAVOURITE, isFirst).commit()
    }

    abstract fun getPushToken(): String

    abstract fun setDateShowAskUpdate(date: Long): Boolean

    abstract fun getDateShowAskUpdate(): Long

    abstract fun setDateUpdateDatabase(date: Long): Boolean

    abstract fun getDateUpdateDatabase(): Long

    abstract fun savePushToken(fmcToken: String): Boolean

    abstract fun getCurrencyCodeSelected(): String

    abstract fun setCurrencyCodeSelected(currencyCode: String): Boolean

    abstract fun getCurrencyCodeSelectedByUser(): String

    abstract fun getPermissionRequestTimes(permission: String): Int

    abstract fun setPermissionRequestTimes(perm: String, value: Int): Boolean
}
