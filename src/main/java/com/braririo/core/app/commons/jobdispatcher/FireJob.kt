/*
 * Builds Firebase JobDispatcher jobs for JobService classes, all with the same recurring spec.
 * Each job is tagged with the service's simple class name, has Lifetime.FOREVER, retries linearly
 * and does not replace a job that already holds its tag. Both getJob variants only build the Job,
 * one from an instance and one from a class, while schedule builds the same Job and also submits
 * it. Each function creates its own dispatcher from CoreManager.contextLambda, so calls share no
 * state.
 */
package com.braririo.core.app.commons.jobdispatcher

import com.braririo.core.CoreManager
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.firebase.jobdispatcher.Job
import com.firebase.jobdispatcher.JobService
import com.firebase.jobdispatcher.Lifetime
import com.firebase.jobdispatcher.RetryStrategy
import com.firebase.jobdispatcher.Trigger
import java.util.concurrent.TimeUnit

/**
 * A new dispatcher is created on every call, and the context is read at that moment, so
 * CoreManager must already be able to supply one.
 */
private fun dispatcher(): FirebaseJobDispatcher {
    return FirebaseJobDispatcher(GooglePlayDriver(CoreManager.contextLambda()))
}

/**
 * Converting seconds to seconds leaves zero, so the execution window opens as soon as the job is
 * due.
 */
private val periodicity: Int = TimeUnit.SECONDS.toSeconds(0).toInt()

/**
 * With periodicity 0 the window runs from 0 to 60 seconds, so the job may run at any time within a
 * minute.
 */
private val toleranceInterval: Int = TimeUnit.SECONDS.toSeconds(60L).toInt()

/**
 * Uses the receiver's runtime class, so an instance of a subclass tags the job with the subclass
 * name.
 */
fun <T : JobService> T.getJob(): Job {
    return dispatcher().newJobBuilder()
            .setService(javaClass)
            .setTag(javaClass.simpleName)
            .setReplaceCurrent(false)
            .setLifetime(Lifetime.FOREVER)
            .setTrigger(Trigger.executionWindow(periodicity, periodicity + toleranceInterval))
            .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
            .setRecurring(true)
            .setConstraints(
                    1
            )
            .build();
}

fun <T : JobService> Class<T>.getJob(): Job {
    return dispatcher().newJobBuilder()
            .setService(this)
            .setTag(simpleName)
            .setReplaceCurrent(false)
            .setLifetime(Lifetime.FOREVER)
            .setTrigger(Trigger.executionWindow(periodicity, periodicity + toleranceInterval))
            .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
            .setRecurring(true)
            .setConstraints(
                    1
            )
            .build();

}

/**
 * Because setReplaceCurrent is false, calling this again for a class that is already scheduled
 * keeps the existing job.
 */
fun <T : JobService> Class<T>.schedule(): Job {
    val dispatcher = dispatcher()

    val job = dispatcher.newJobBuilder()
            .setService(this)
            .setTag(simpleName)
            .setReplaceCurrent(false)
            .setLifetime(Lifetime.FOREVER)
            .setTrigger(Trigger.executionWindow(periodicity, periodicity + toleranceInterval))
            .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
            .setRecurring(true)
            .setConstraints(
                    1
            )
            .build();

    // mustSchedule throws when scheduling fails, so a failure surfaces here and no Job is
    // returned.
    dispatcher.mustSchedule(job);

    return job
}
