/*
 * Abstract base for synchronous WorkManager workers; it passes the context and parameters straight
 * to Worker.
 */
package com.braririo.core.app.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class CoreBaseWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams)
