/*
 * Background work run on logout that clears locally stored user data and grouped bookings through
 * their repositories, then reports success.
 */
package com.braririo.core.modules.user.domain

import android.content.Context

import androidx.work.WorkerParameters

import com.braririo.core.app.data.workers.CoreBaseWorker
import com.braririo.core.modules.bookings_grouped.data.repositories.CoreBookingsGroupedRepository
import com.braririo.core.modules.user.data.CoreUserRepository

class CoreLogOutWorker(context: Context, workerParams: WorkerParameters): CoreBaseWorker(context, workerParams){

    private val userRepository = CoreUserRepository()
    private val bookingsGroupedRepository = CoreBookingsGroupedRepository()

    /**
     * Deletes user data before grouped bookings, and always returns success, so the work is never
     * retried.
     */
    override fun doWork(): Result {
        userRepository.deleteAll()
        bookingsGroupedRepository.deleteAll()
        return Result.success()
    }


}
