package com.braririo.core.modules.notifications

import android.app.Notification

/**
 * A notification ready to post: its id, the channel it goes to and the notification itself.
 */
class NotificationModel(
    val id: Int,
    val channel: CoreNotificationChannelModel,
    val notification: Notification
)
