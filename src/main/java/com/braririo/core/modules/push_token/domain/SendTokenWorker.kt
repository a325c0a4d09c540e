/*
 * A WorkManager worker that takes a token from its input data and hands it to the repository to
 * send. It blocks until that call ends and then reports success.
 */
package com.braririo.core.modules.push_token.domain

import android.content.Context
import androidx.work.WorkerParameters
import com.braririo.core.app.data.workers.CoreBaseWorker
import com.braririo.core.modules.push_token.data.repositories.TokenRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SendTokenWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoreBaseWorker(context, workerParams) {

    companion object {
        const val KEY_TOKEN = "KEY_TOKEN"
    }

    private val repository = TokenRepository()
    private var token: String = ""

    init {
        // The token is read once, at construction. A missing KEY_TOKEN entry gives an empty string
        // rather than null.
        token = inputData.getString(KEY_TOKEN) ?: ""
    }

    override fun doWork(): Result {
        runBlocking {
            launch {
                repository.sendTokenFromLocal(token, "")
            }
        }
        // Success is returned whenever sendTokenFromLocal returns normally, so WorkManager does
        // not retry this work.
        return Result.success()
    }
}
