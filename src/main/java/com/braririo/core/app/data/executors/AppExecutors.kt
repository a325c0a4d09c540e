/*
 * Gives callers three executors: a single thread that runs disk tasks one at a time in submission
 * order, a fixed pool of five threads for network work, and one that runs tasks on the main
 * thread.
 */
package com.braririo.core.app.data.executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Global executor pools for the whole application.
 */
class AppExecutors(
        private val diskIO: Executor = Executors.newSingleThreadExecutor(),
        private val networkIO: Executor = Executors.newFixedThreadPool(5),
        private val mainThread: Executor = MainThreadExecutor()
) {

    fun diskIO(): Executor {
        return diskIO
    }

    fun networkIO(): Executor {
        return networkIO
    }

    fun mainThread(): Executor {
        return mainThread
    }

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Queues the task on the main looper and returns at once, even when called on the main
            // thread.
            mainThreadHandler.post(command)
        }
    }

}
