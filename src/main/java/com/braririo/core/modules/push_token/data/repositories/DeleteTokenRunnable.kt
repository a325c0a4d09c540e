package com.braririo.core.modules.push_token.data.repositories

import com.braririo.core.CoreManager
import com.braririo.core.modules.push_token.data.tasks.DeletePushTokenTask

/**
 * Deletes the stored push token on the API, reporting back to the repository.
 */
class DeleteTokenRunnable(private val repository: TokenRepository) : Runnable {

    override fun run() {
        DeletePushTokenTask(repository.api, CoreManager.sharedPreferences.pushToken,
                onSuccess = { repository.onSuccessDeletePushToken() },
                onError = { repository.onErrorDeletePushToken() }).run()
    }
}
