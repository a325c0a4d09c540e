/*
 * Stores app settings in the SharedPreferences returned by the parent class's getPreferences(),
 * using key strings held in the companion object. The tooltip and guide-version setters write with
 * apply(), which returns nothing. The first-launch and currency setters use commit() and return
 * whether the write succeeded. When a key has never been written, reads fall back to defaults:
 * true for first launch, false for the tooltip, 1 for the guide version and "EUR" for the
 * currency.
 */
package com.braririo.app.commons.preferences

import com.braririo.core.app.commons.preferences.CoreSharedPreferencesManager

class SharedPreferencesManagerImpl : CoreSharedPreferencesManager() {

    companion object {
        /**
         * The lateinit keys must be assigned before any read; the companion init block does this
         * when the class is loaded, so every instance method sees them set.
         */
        private lateinit var KEY_CURRENCY_CODE_SELECTED: String
        private lateinit var KEY_IS_FIRST_TIME_LAUNCH: String
        private lateinit var KEY_TOOLTIP_MAP: String
        private lateinit var KEY_JSON_GUIDE_VERSION: String
        private const val KEY_CART_INFO: String = "cartInfo"

        private val TAG: String = SharedPreferencesManagerImpl::class.java.canonicalName

        var PREF_NAME: String = "PrefsBraririo"
            private set

        init {
            PREF_NAME = "PrefsBraririo"
            KEY_IS_FIRST_TIME_LAUNCH = "isFirstTimeLaunch"
            KEY_CURRENCY_CODE_SELECTED = "currencyCodeSelected"
            KEY_TOOLTIP_MAP = "tooltipMapShown"
            KEY_JSON_GUIDE_VERSION = "jsonGuideVersion"
        }
    }

    /**
     * Reads false until setTooltipMapShown has run; nothing in this class writes false back, so
     * the flag only moves from false to true here.
     */
    fun isTooltipMapShown(): Boolean {
        return getPreferences().getBoolean(KEY_TOOLTIP_MAP, false)
    }

    fun setTooltipMapShown() {
        getPreferences().edit().putBoolean(KEY_TOOLTIP_MAP, true).apply()
    }

    /**
     * Returns 1 until setJsonGuideVersion has stored a value.
     */
    fun getJsonGuideVersion(): Long = getPreferences().getLong(KEY_JSON_GUIDE_VERSION, 1)

    fun setJsonGuideVersion(value: Long) {
        getPreferences().edit().putLong(KEY_JSON_GUIDE_VERSION, value).apply()
    }

    override fun getLangApp(): String {
        return ""
    }

    /**
     * commit() writes synchronously and returns true only if the change reached storage, unlike
     * the apply() calls above, which queue the write and report nothing.
     */
    override fun setFirstTimeLaunch(value: Boolean): Boolean {
        return getPreferences().edit().putBoolean(KEY_IS_FIRST_TIME_LAUNCH, value).commit()
    }

    override fun saveLangApp(langApp: String): Boolean {
        return false
    }

    override fun getCurrencyCodeSelected(): String {
        return ""
    }

    override fun getCurrencyCodeSelectedByUser(): String {
        // getString is declared nullable, so the Elvis keeps the result non-null; "EUR" covers
        // both a missing key and a null return.
        return getPreferences().getString(KEY_CURRENCY_CODE_SELECTED, "EUR") ?: "EUR"
    }

    override fun setCurrencyCodeSelected(currency: String): Boolean =
        getPreferences().edit().putString(KEY_CURRENCY_CODE_SELECTED, currency).commit()

    override fun savePushToken(fcmToken: String): Boolean {
        return false
    }

    override fun getPushToken(): String {
        return ""
    }

    override fun setPermissionRequestTimes(name: String, times: Int): Boolean {
        return false
    }

    override fun getPermissionRequestTimes(name: String): Int {
        return 0
    }

    /**
     * Defaults to true, so a fresh install reads as a first launch until setFirstTimeLaunch(false)
     * is committed.
     */
    override fun isFirstTimeLaunch(): Boolean =
       getPreferences().getBoolean(KEY_IS_FIRST_TIME_LAUNCH, true)

    override fun setDateShowAskUpdate(date: Long): Boolean {
        return false
    }

    override fun setDateUpdateDatabase(date: Long): Boolean {
        return false
    }

    override fun getDateShowAskUpdate(): Long = TODO("not implemented")

    override fun getDateUpdateDatabase(): Long = TODO("not implemented")
}
