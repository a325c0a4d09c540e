/*
 * Deletes a push token through the API as a background task and reports the outcome to one of the
 * two callbacks.
 */
package com.braririo.core.modules.push_token.data.tasks

import com.braririo.core.app.commons.background_tasks.BackgroundTask
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse

class DeletePushTokenTask(
    private val api: CoreApiEndPoint,
    private val token: String,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit,
) : BackgroundTask() {

    override fun run() {
        val call = api.deleteToken(token)
        // The call runs synchronously on this task's thread. An exception from execute() leaves
        // run() without calling either callback.
        val response = ApiResponse(call, call.execute())
        // Only a successful status with a non-null body counts as success, so an empty body goes
        // to onError.
        if (response.isSuccessful() && response.getBody() != null) {
            onSuccess()
        } else {
            onError()
        }

    }
}
