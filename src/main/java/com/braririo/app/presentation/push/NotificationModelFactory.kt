/*
 * Turns one push message's data map into a NotificationModel. It picks a channel from the message
 * type, records the channel's id in channelId, builds a notification whose tap opens
 * SplashActivity, and pairs them with an id taken from the data. PushService then creates the
 * channel and posts the notification.
 */
package com.braririo.app.presentation.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.braririo.R
import com.braririo.core.modules.notifications.CoreAbsNotificationModelFactory
import com.braririo.core.modules.notifications.CoreNotificationChannelModel
import com.braririo.core.modules.notifications.NotificationModel
import com.braririo.modules.splash.presentation.SplashActivity

/**
 * Builds the notification of a push message's data ("type", "title", "body"): booking reminders
 * go to their own channel, the other types to the general one; a tap opens the app.
 */
class NotificationModelFactory(context: Context, data: Map<String, String>) :
    CoreAbsNotificationModelFactory(context, data) {

    override fun build(): NotificationModel {
        val channel = if (type == TYPE_REMINDER_BOOKING)
            CoreNotificationChannelModel(CHANNEL_BOOKINGS, context.getString(R.string.notification_channel_bookings),
                context.getString(R.string.notification_channel_bookings_description), importanceDefault)
        else
            CoreNotificationChannelModel(CHANNEL_GENERAL, context.getString(R.string.notification_channel_general),
                context.getString(R.string.notification_channel_general_description), importanceDefault)
        // Stored before the builder below, which is created on this channel id.
        channelId = channel.id

        val open = Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE exists from API 23 (M). Every notification uses request code 0 and the
        // same intent, so they share one PendingIntent, which FLAG_UPDATE_CURRENT refreshes rather
        // than duplicates.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(data["title"] ?: context.getString(R.string.app_name))
            .setContentText(data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
            .build()
        // The id is the map's hashCode, so a message with equal data gets the same id and replaces
        // the earlier notification instead of adding one.
        return NotificationModel(data.hashCode(), channel, notification)
    }

    companion object {
        /**
         * Channel ids; from Android 8 the user's settings for a channel stay tied to its id, so a
         * new id means a new channel.
         */
        const val CHANNEL_BOOKINGS = "bookings"
        const val CHANNEL_GENERAL = "general"
    }
}
