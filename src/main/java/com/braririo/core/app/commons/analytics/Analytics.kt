/*
 * Defines the analytics contract that implementations fulfil through logEvent and setUserProperty.
 * It also adds a send dispatcher that routes custom event types to private helpers. Each helper
 * builds a Bundle of parameters and calls back into the same Analytics instance. Every path
 * reached from send first sets the device locale as a user property and then logs one event.
 * Failures are passed to Crashlytics instead of being thrown, and several helpers also store the
 * last reported value as a Crashlytics custom key.
 */
package com.braririo.core.app.commons.analytics

import android.os.Bundle

import com.braririo.core.CoreManager

import java.util.Locale

/**
 * Implementations must supply the logging and property methods. setUserId, send and
 * sendVersionEvent come with default bodies built on logEvent and setUserProperty.
 */
interface Analytics {

    fun logEvent(key: Params.EventKey, params: Bundle)

    fun setUserProperty(key: Params.EventKey, value: String)

    fun logSelectContent(url: String, contentType: Params.SelectContent.ContentType)

    fun logViewItemList(category: Params.ViewItemList.Category)

    fun logViewItem(
        contentType: Params.ViewItem.ContentType,
        url: String,
        itemName: String,
        category: Params.ViewItem.Category,
        currency: String,
        value: Double
    )

    fun logShare(url: String, contentType: Params.Share.ContentType)

    fun logBeginCheckout(
        currency: String,
        contentType: Params.BeginCheckout.ContentType,
        cartId: String
    )

    fun logPurchase(
        earning: Double,
        currency: String,
        contentType: Params.BeginCheckout.ContentType,
        cartId: String
    )

    fun logTutorialBegin()

    fun logTutorialComplete()

    fun logSignUpEvent()

    fun logLoginEvent(method: Params.Login)

    fun logQuery(searchTerm: String)

    fun logAddToCart(itemCategory: Params.AddToCart.Category, itemName: String, url: String)

    fun logAddToWishlist(
        itemCategory: Params.AddToWishlist.Category,
        itemName: String,
        url: String,
        price: Double,
        currency: String
    )

    fun logAddPaymentInfo()

    /**
     * By default this only writes the id to the core logger at info level; no analytics backend
     * receives it unless an implementation overrides this.
     */
    fun setUserId(identifier: String) {
        CoreManager.logger.i("Analytics User id: $identifier")
    }

    /**
     * value defaults to "" and numericValue to 0. Only LOG and NAVIGATE_TO_CART use numericValue,
     * while LANGUAGE and the open-app and reminder types ignore value as well. Any type not listed
     * falls to else and logs nothing.
     */
    fun send(type: Params.CustomType, value: String = "", numericValue: Long = 0) = when(type) {
        Params.CustomType.VERSION -> sendVersionEvent(value)
        Params.CustomType.NOTIFICATION -> sendNotificationEvent(this, value)
        Params.CustomType.DEEP_LINK -> sendDeepLinkEvent(this, value)
        Params.CustomType.LOG -> sendLogEvent(this, value, numericValue)
        Params.CustomType.NAVIGATE_TO_CART -> sendNavigateToCartEvent(this, value, numericValue)
        Params.CustomType.DOWNLOAD -> sendDownloadEvent(this, value)
        Params.CustomType.LANGUAGE -> sendLanguage(this)
        Params.CustomType.WELCOME_CITY_NOTIFICATION_SHOW -> sendShowWelcomeCityEvent(this, value)
        Params.CustomType.NOTIFICATION_WELCOME_CITY_CLICK -> sendClickWelcomeCityEvent(this, value)
        Params.CustomType.NOTIFICATION_OPEN_APP_SHOW -> sendShowOpenAppEvent(this)
        Params.CustomType.NOTIFICATION_OPEN_APP_CLICK -> sendClickOpenAppEvent(this)
        Params.CustomType.NOTIFICATION_SHOW_REMINDER_BOOKING -> sendShowReminderBookingEvent(this)
        else -> Unit
    }

    /**
     * Logs a SELECT_CONTENT event whose item id is the VERSION_CHECKER key and whose item name is
     * the given version text.
     */
    fun sendVersionEvent(value: String) {
        try {
            val params = Bundle().apply {
                putString(Params.EvenType.ITEM_ID.value, Params.EventKey.VERSION_CHECKER.value)
                putString(Params.EvenType.ITEM_NAME.value, value)
                // Inside apply the Bundle is the receiver, so this call goes to the enclosing
                // Analytics. It therefore sets the locale property before logEvent runs.
                setUserProperty(Params.EventKey.LANGUAGE_PROPERTY, Locale.getDefault().toString())
            }
            logEvent(Params.EventKey.SELECT_CONTENT, params)
        } catch (e: Exception) {
            // Any exception while building or logging is recorded here, so send never throws from
            // this path.
            CoreManager.crashlytics.recordException(e)
        }
    }
}

/**
 * The same composite string serves as both item id and Crashlytics key. For example, value "x"
 * with numericValue 3 gives the RATE_APP key followed by "_id_x-3", so each distinct pair creates
 * its own key.
 */
private fun sendLogEvent(analytics: Analytics, value: String, numericValue: Long) {
    try {
        val params =
            Bundle().apply {
                putString(
                    Params.EvenType.ITEM_ID.value,
                    Params.EventKey.RATE_APP.value + "_id_" + value + "-" + numericValue
                )
                putString(Params.EvenType.ITEM_NAME.value, value)
                putLong(Params.EvenType.VALUE.value, numericValue)
                putString(Params.EvenType.CONTENT_TYPE.value, Params.EventKey.CONTENT_RATE_APP.value)
                analytics.setUserProperty(
                    Params.EventKey.LANGUAGE_PROPERTY,
                    Locale.getDefault().toString()
                )
            }
        analytics.logEvent(Params.EventKey.SELECT_CONTENT, params)

        CoreManager.crashlytics.setCustomKey(
            Params.EventKey.RATE_APP.value + "_id_" + value + "-" + numericValue,
            value
        )
    } catch (e: Exception) {
        CoreManager.crashlytics.recordException(e)
    }
}

/**
 * Uses the NOTIFICATION_WELCOME_CITY key as both item id and content type. The Crashlytics key of
 * that name is overwritten on each call, so it holds only the latest value.
 */
private fun sendNotificationEvent(analytics: Analytics, value: String) {
    try {
        val params =
            Bundle().apply {
                putString(
                    Params.EvenType.ITEM_ID.value,
                    Params.EventKey.NOTIFICATION_WELCOME_CITY.value
                )
                putString(
                    Params.EvenType.CONTENT_TYPE.value,
                    Params.EventKey.NOTIFICATION_WELCOME_CITY.value
                )
                putString(Params.EvenType.ITEM_NAME.value, value)
                analytics.setUserProperty(
                    Params.EventKey.LANGUAGE_PROPERTY,
                    Locale.getDefault().toString()
                )
            }
        analytics.logEvent(Params.EventKey.SELECT_CONTENT, params)
        CoreManager.crashlytics.setCustomKey(
            Params.EventKey.NOTIFICATION_WELCOME_CITY.value,
            value
        )
    } catch (e: Exception) {
        CoreManager.crashlytics.recordException(e)
    }
}

/**
 * Logs the deep link text as the item name and keeps only the most recent one in the DEEP_LINK
 * Crashlytics key.
 */
private fun sendDeepLinkEvent(analytics: Analytics, value: String) {
    try {
        val params =
            Bundle().apply {
                putString(Params.EvenType.ITEM_ID.value, Params.EventKey.DEEP_LINK.value)
                putString(Params.EvenType.CONTENT_TYPE.value, Params.EventKey.DEEP_LINK.value)
                putString(Params.EvenType.ITEM_NAME.value, value)
                analytics.setUserProperty(
                    Params.EventKey.LANGUAGE_PROPERTY,
                    Locale.getDefault().toString()
                )
            }
        analytics.logEvent(Params.EventKey.SELECT_CONTENT, params)
        CoreManager.crashlytics.setCustomKey(Params.EventKey.DEEP_LINK.value, value)
    } catch (e: Exception) {
        CoreManager.crashlytics.recordException(e)
    }
}

/**
 * Unlike the other helpers, this one puts value under CONTENT rather than ITEM_NAME and sets no
 * content type. For example, "cart" with 2 yields item id "navigate_to_cart_id_cart-2".
 */
private fun sendNavigateToCartEvent(analytics: Analytics, value: String, numericValue: Long) {
    try {
        val params =
            Bundle().apply {
                putString(
                    Params.EvenType.ITEM_ID.value,
                    "navigate_to_cart_id_" + value + "-" + numericValue
                )
                putString(Params.EvenType.CONTENT.value, value)
                putLong(Params.EvenType.VALUE.value, numericValue)
                analytics.setUserProperty(
                    Params.EventKey.LANGUAGE_PROPERTY,
                    Locale.getDefault().toString()
                )
            }
        analytics.logEvent(Params.EventKey.SELECT_CONTENT, params)
        CoreManager.crashlytics
            .setCustomKey("navigate_to_cart_id_" + value + "-" + numericValue, value)
    } catch (e: Exception) {
        CoreManager.crashlytics.recordException(e)
    }
}

/**
 * Uses the fixed string "download_destinations" for item id, content type and Crashlytics key, so
 * repeated calls overwrite the same key.
 */
private fun sendDownloadEvent(analytics: Analytics, value: String) {
    try {
        val params =
            Bundle().apply {
                putString(Params.EvenType.ITEM_ID.value, "download_destinations")
                putString(Params.EvenType.CONTENT_TYPE.value, "download_destinations")
                putString(Params.EvenType.ITEM_NAME.value, value)
                analytics.setUserProperty(
                    Params.EventKey.LANGUAGE_PROPERTY,
                    Locale.getDefault().toString()
                )
            }
        analytics.logEvent(Params.EventKey.SELECT_CONTENT, params)
        CoreManager.crashlytics.setCustomKey("download_destinations", value)
    } catch (e: Exception) {
        CoreManager.crashlytics.recordException(e)
    }
}

/**
 * Sets two user properties: the device default locale and the app's current language from
 * languageUtils. The device locale is also logged as the item name, and no Crashlytics key is
 * written.
 */
private fun sendLanguage(analytics: Analytics) {
    try {
        val params =
            Bundle().apply {
                putString(Params.EvenType.ITEM_NAME.value, Locale.getDefault().toString())
                putString(
                    Params.EvenType.CONTENT_TYPE.value,
                    Params.EventKey.DISPLAY_LAGUANGE.value
                )
                analytics.setUserProperty(
                    Params.EventKey.LANGUAGE_PROPERTY,
                    Locale.getDefault().toString()
                )
                analytics.setUserProperty(
                    Params.EventKey.APP_LANGUAGE_PROPERTY,
                    CoreManager.languageUtils.getCurrentLanguage()
                )
            }
        analytics.logEvent(Params.EventKey.SELECT_CONTENT, params)
    } catch (e: Exception) {
        CoreManager.crashlytics.recordException(e)
    }
}

/**
 * The city goes under DESTINATION first, and sendEvent then adds category, id and the name "show".
 * The event is logged as NOTIFICATION rather than SELECT_CONTENT.
 */
private fun sendShowWelcomeCityEvent(analytics: Analytics, cityName: String) {
    val itemId = Params.EventKey.NOTIFICATION_WELCOME_CITY.value
    val eventName = Params.EventKey.NOTIFICATION

    val params = Bundle().apply {
        putString(Params.EvenType.DESTINATION.value, cityName)
    }

    sendEvent(analytics, "notifications", itemId, "show", eventName, params)
}
/**
 * Identical to the show event except for the item name "click", so the two can be told apart only
 * by that field.
 */
private fun sendClickWelcomeCityEvent(analytics: Analytics, cityName: String) {
    val itemId = Params.EventKey.NOTIFICATION_WELCOME_CITY.value
    val eventName = Params.EventKey.NOTIFICATION

    val params = Bundle().apply {
        putString(Params.EvenType.DESTINATION.value, cityName)
    }

    sendEvent(analytics, "notifications", itemId, "click", eventName, params)

}

/**
 * Passes no Bundle, so sendEvent starts from its default empty one and the event carries only
 * category, id and name.
 */
private fun sendShowOpenAppEvent(analytics: Analytics) {
    sendEvent(analytics, "notifications", Params.EventKey.NOTIFICATION_OPEN_APP.value, "show", Params.EventKey.NOTIFICATION)
}
private fun sendClickOpenAppEvent(analytics: Analytics) {
    sendEvent(analytics, "notifications", Params.EventKey.NOTIFICATION_OPEN_APP.value, "click", Params.EventKey.NOTIFICATION)
}

/**
 * Follows the open-app pattern with the NOTIFICATION_REMINDER_BOOKING id and the item name "show".
 */
private fun sendShowReminderBookingEvent(analytics: Analytics) {
    sendEvent(analytics, "notifications", Params.EventKey.NOTIFICATION_REMINDER_BOOKING.value, "show", Params.EventKey.NOTIFICATION)
}

private fun sendClickReminderBookingEvent(analytics: Analytics) {
    sendEvent(analytics, "notifications", Params.EventKey.NOTIFICATION_REMINDER_BOOKING.value, "click", Params.EventKey.NOTIFICATION)
}

/**
 * Writes category, id and name into the Bundle it is given, which mutates the caller's Bundle and
 * replaces any existing entries under those keys. It then sets the locale property and logs under
 * eventName, which defaults to SELECT_CONTENT.
 */
private fun sendEvent(analytics: Analytics, itemCategory: String, itemId: String, itemName: String, eventName: Params.EventKey = Params.EventKey.SELECT_CONTENT, params: Bundle = Bundle()
) {
    try {
        params.putString(Params.EvenType.ITEM_CATEGORY.value, itemCategory)
        params.putString(Params.EvenType.ITEM_ID.value, itemId)
        params.putString(Params.EvenType.ITEM_NAME.value, itemName)

        analytics.setUserProperty(
            Params.EventKey.LANGUAGE_PROPERTY,
            Locale.getDefault().toString()
        )
        analytics.logEvent(eventName, params)
    } catch (e: Exception) {
        // Exceptions from setUserProperty or logEvent are recorded instead of reaching the helper
        // that called sendEvent.
        CoreManager.crashlytics.recordException(e)
    }
}
