/*
 * Holds the fixed names and values that AnalyticsImpl puts into analytics events. Most enums carry
 * a lowercase string in value, and that string, not the enum name, is what goes into a Bundle or
 * event name. The nested interfaces only group enums per event, so each event method accepts only
 * its own ContentType or Category.
 */
package com.braririo.core.app.commons.analytics

interface Params{
    /**
     * These constants carry no string and are passed only to send.
     */
    enum class CustomType {
        VERSION,
        NOTIFICATION,
        DEEP_LINK,
        LOG,
        NAVIGATE_TO_CART,
        DOWNLOAD,
        LANGUAGE,

        WELCOME_CITY_NOTIFICATION_SHOW,
        NOTIFICATION_WELCOME_CITY_CLICK,

        NOTIFICATION_OPEN_APP_SHOW,
        NOTIFICATION_OPEN_APP_CLICK,

        NOTIFICATION_SHOW_REMINDER_BOOKING,
    }

    /**
     * Each value is used as an event name by logEvent or as a property name by setUserProperty;
     * the string can differ from the constant name, as DISPLAY_LAGUANGE shows.
     */
    enum class EventKey(val value: String) {
        //Notifications
        SELECT_CONTENT("select_content"),
        NOTIFICATION("notification"),
        NOTIFICATION_WELCOME_CITY("notification_welcome_city"),
        NOTIFICATION_OPEN_APP("notification_open_app"),
        NOTIFICATION_REMINDER_BOOKING("notification_reminder_booking"),

        //Version
        VERSION_CHECKER("version_checker"),
        CONTENT_RATE_APP("content_rate_app"),
        RATE_APP("rate_app"),

        //Language
        LANGUAGE_PROPERTY("language_property"),
        APP_LANGUAGE_PROPERTY("app_language_property"),
        LANGUAGE("language"),
        DISPLAY_LAGUANGE("display_language"),

        //Deep link
        DEEP_LINK("app_deep_link"),

        //Offline
        DOWNLOAD_DESTINATIONS("download_destinations")

    }
    /**
     * Parameter keys kept as plain lowercase strings in value.
     */
    enum class EvenType(val value: String) {
        ITEM_ID("item_id"),
        ITEM_NAME("item_name"),
        CONTENT_TYPE("content_type"),
        CONTENT("content"),
        DESTINATION("destination"),
        ITEM_CATEGORY("item_category"),
        VALUE("value")
    }
    /**
     * logLoginEvent stores the chosen value under the METHOD key.
     */
    enum class Login(val value: String) {
        EMAIL("email"),
        GOOGLE("google"),
        FACEBOOK("facebook")
    }
    enum class SignUp(val value: String) { EMAIL("email") }
    interface SelectContent {
        enum class ContentType(val value: String) { ACTIVITY_SELECT("activity-select") }
    }
    interface Share {
        enum class ContentType(val value: String) {
            APP("app"),
            ACTIVITY("activity")
        }
    }
    interface AddToCart {
        enum class Category(val value: String) {
            ACTIVITY("activity"),
            TRANSFER("transfer")
        }
    }
    interface AddToWishlist {
        enum class Category(val value: String) {
            ACTIVITY("activity"),
            PAGE("page"),
            TRANSFER("transfer")
        }
    }
    interface BeginCheckout {
        enum class ContentType(val value: String) { CHECKOUT_CART("checkout-cart") }
    }
    /**
     * ContentType and Category each have ACTIVITY_DETAIL with the same "activity-detail" string,
     * but their values go under different keys, CONTENT_TYPE and ITEM_CATEGORY.
     */
    interface ViewItem {
        enum class ContentType(val value: String) {
            ACTIVITY_DETAIL("activity-detail"),
            ACTIVITY_BOOKING_DETAIL("activity-booking-detail"),
            TRANSFER_DETAIL("transfer-detail"),
            TRANSFER_BOOKING_DETAIL("transfer-booking-detail")
        }

        /**
         * Here ACTIVITY and TRANSFER map to "bookings-pending-city-activity" and
         * "bookings-pending-city-transfer", not to their own names.
         */
        enum class Category(val value: String) {
            ACTIVITY_DETAIL("activity-detail"),
            ACTIVITY("bookings-pending-city-activity"),
            TRANSFER_DETAIL("transfer-detail"),
            TRANSFER("bookings-pending-city-transfer")
        }
    }
    /**
     * logViewItemList sends one of these strings as ITEM_CATEGORY, e.g. BOOKINGS_PAST_CITY becomes
     * "bookings-past-city".
     */
    interface ViewItemList {
        enum class Category(val value: String) {
            BOOKINGS_PENDING_CITY("bookings-pending-city"),
            BOOKINGS_PAST_CITY("bookings-past-city")
        }
    }
}
