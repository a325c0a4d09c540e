/*
 * Firebase messaging base service that forwards each new push token to a background WorkManager
 * job and passes incoming message data to sendNotification, which subclasses must implement.
 * onNewToken queues a one-time SendTokenWorker job that runs only with a network connection and
 * carries the token as input. It also stores the token as a crash-reporting key and logs it. If
 * sendNotification throws, onMessageReceived hands the failure to sendException, which records the
 * message's details as crash breadcrumbs, and then records the original exception.
 */
package com.braririo.core.modules.push_token.presentation

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.braririo.core.CoreManager
import com.braririo.core.modules.push_token.domain.SendTokenWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

abstract class CorePushService: FirebaseMessagingService(), CoreAbsPushService {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        callSendTokenWorker(token)
        CoreManager.crashlytics.setCustomKey("pushToken", token)
        CoreManager.logger.d("New Google push token received $token")
    }

    override fun callSendTokenWorker(token: String) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        // The worker can only find the token under this exact input key, so both sides must keep
        // the same string.
        val data = Data.Builder().putString("KEY_TOKEN", token).build()

        val sendTokenRequest = OneTimeWorkRequest.Builder(SendTokenWorker::class.java)
            .setConstraints(constraints)
            .setInputData(data)
            .build()

        // WorkManager holds the job until the network constraint is met, so a token that arrives
        // while offline is sent later instead of being dropped.
        WorkManager.getInstance(this).beginWith(sendTokenRequest).enqueue()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        try {
            CoreManager.logger.d("Google push message received ${remoteMessage.data}")
            sendNotification(remoteMessage.data)
        }catch (e: Exception){
            sendException(e, remoteMessage)
            CoreManager.crashlytics.recordException(e)
        }
    }

    override fun <T> sendException(e: Exception, remoteMessage: T) {
        // Only RemoteMessage arguments produce any logging; any other type passed in is ignored
        // without a trace.
        if (remoteMessage is RemoteMessage) {
            CoreManager.crashlytics.log("remoteMessage is null - ${remoteMessage == null}")
            CoreManager.crashlytics.log("remoteMessage.data is null or empty - ${remoteMessage.data.isNullOrEmpty()}")
            val data = remoteMessage.data
            if(data.containsKey("type")) {
                CoreManager.crashlytics.log("remoteMessage.data keys type is - ${data["type"]}")
            }else {
                CoreManager.crashlytics.log("remoteMessage.data doesn't contain key type")
            }
            CoreManager.crashlytics.log("baseContext is null - ${baseContext == null}")
            CoreManager.crashlytics.log("data - ${remoteMessage.data}")
            CoreManager.crashlytics.recordException(Exception("notification is null"))
        }
    }
}
