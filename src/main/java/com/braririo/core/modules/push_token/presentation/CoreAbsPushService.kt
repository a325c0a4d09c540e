/*
 * Contract for a push service: forwarding new tokens, turning message data into notifications,
 * reporting failures.
 */
package com.braririo.core.modules.push_token.presentation

interface CoreAbsPushService {

    abstract fun callSendTokenWorker(token: String)
    fun onNewToken(token: String)
    fun sendNotification(data: Map<String, String>)
    fun <T> sendException(e: Exception, remoteMessage: T)
}
