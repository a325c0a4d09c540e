package com.braririo.core.app.commons.background_tasks

/**
 * A unit of blocking work handed to one of CoreManager.executors' pools.
 */
abstract class BackgroundTask : Runnable {
    abstract override fun run()
}
