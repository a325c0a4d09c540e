/*
 * Gives subclass view models a coroutine scope on the main dispatcher under one parent Job, which
 * onCleared cancels so coroutines started in that scope stop with the view model.
 */
package com.braririo.core.app.domain.view_models

import com.braririo.kosmo.KosmoViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class CoreBaseKtViewModel: KosmoViewModel() {

    private var parentJob = Job()

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    protected val scope = CoroutineScope(coroutineContext)


    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
}
