// Stand-in for Anko commons (org.jetbrains.anko, not served): doAsync and doAsyncResult run the
// task on a background pool and hand back its Future.
package org.jetbrains.anko

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val ankoPool: ExecutorService = Executors.newCachedThreadPool()

fun <T> T.doAsync(task: T.() -> Unit): Future<Unit> = ankoPool.submit<Unit> { task() }

fun <T, R> T.doAsyncResult(task: T.() -> R): Future<R> = ankoPool.submit<R> { task() }
