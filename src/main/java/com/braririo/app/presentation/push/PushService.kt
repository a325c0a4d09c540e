/*
 * For each message's data given to sendNotification, builds the notification with
 * NotificationModelFactory, makes sure its channel exists, then posts it.
 */
package com.braririo.app.presentation.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.braririo.core.modules.push_token.presentation.CorePushService

/**
 * The app's push service: posts each message's notification on its channel.
 */
class PushService : CorePushService() {

    override fun sendNotification(data: Map<String, String>) {
        val model = NotificationModelFactory(this, data).build()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8 (API 26). Creating an existing channel again only
        // updates its name and description, so repeating it for each message does not duplicate
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(model.channel.id, model.channel.name, model.channel.importance)
                    .apply { description = model.channel.description })
        }
        // Posting under an id that is already showing replaces that notification.
        manager.notify(model.id, model.notification)
    }
}
