/*
 * Base for factories that turn a push message's string map into a NotificationModel. Subclasses
 * implement build. They read type from the map, set channelId and can use importanceDefault.
 */
package com.braririo.core.modules.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Build

abstract class CoreAbsNotificationModelFactory constructor(
    open val context: Context,
    open val data: Map<String, String>
) {
    companion object {
        const val TYPE_REMINDER_BOOKING = "reminder_booking"
        const val TYPE_OPEN_APP = "open_app"
        const val TYPE_NEWSLETTER = "newsletter"
    }

    protected var channelId: String = ""

    /**
     * A missing "type" entry yields the text "null", which matches none of the TYPE_ constants.
     */
    protected val type: String get() = data["type"].toString()


    /**
     * Build
     */
    abstract fun build() : NotificationModel

    /**
     * Helpers
     */
    protected val importanceDefault: Int
        get() {
            // IMPORTANCE_DEFAULT is only used from API 24 up; older versions get 0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                NotificationManager.IMPORTANCE_DEFAULT else 0
        }
}
