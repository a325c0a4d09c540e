/*
 * Sends a push token for an email to the API as a background task. It calls onSuccess when the
 * server accepts it and onException in every other case.
 */
package com.braririo.core.modules.push_token.data.tasks

import com.braririo.core.app.commons.background_tasks.BackgroundTask
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.modules.push_token.data.api.CoreSendPushTokenRequest

class SendPushTokenTask(
    private val api: CoreApiEndPoint,
    private val email: String,
    private val sendFcmTokenRequest: CoreSendPushTokenRequest,
    private val onSuccess: () -> Unit,
    private val onException: (Exception) -> Unit,
) : BackgroundTask() {

    override fun run() {
        try {
            // Both the call and the callbacks sit inside the try, so a network failure from
            // execute() reaches onException. An exception thrown by onSuccess also reaches
            // onException.
            val call = api.sendToken(email = email, sendFcmTokenRequest = sendFcmTokenRequest)
            val response = ApiResponse(call, call.execute())

            // When the status is unsuccessful or the body is null, onException receives an error,
            // as it does for a thrown exception.
            if (response.isSuccessful() && response.getBody() != null) {
                onSuccess()
            } else {
                // The response's status and body are not passed on; callers only see this message.
                onException(IllegalStateException("Push token was not stored"))
            }
        } catch (e: Exception) {
            onException(e)
        }
    }
}
