package com.braririo.core.modules.user.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.user.data.CoreUserRepository
import com.braririo.core.modules.user.data.models.CoreUserModel

/**
 * The user stored on the device. Screens that change the user (edit profile) push the new value
 * into [user] with updateMutableData, so whoever observes it sees the change.
 */
class CoreUserViewModel : CoreBaseKtViewModel() {

    private val userMediator = MediatorLiveData<CoreResource<CoreUserModel>>()
    private var userSource: LiveData<CoreResource<CoreUserModel>>? = null

    val user: MutableLiveData<CoreResource<CoreUserModel>> = userMediator

    init {
        refresh()
    }

    /**
     * Reads the stored user again (after a log in or a log out); [user] shows what it finds. The
     * read waits for what is already queued on the disk executor (a log-in's save), then runs on
     * the main thread.
     */
    fun refresh() {
        val executors = CoreManager.getExecutors()
        executors.diskIO().execute { executors.mainThread().execute {
            userSource?.let { userMediator.removeSource(it) }
            userSource = CoreUserRepository().getUser().also { source ->
                userMediator.addSource(source) { userMediator.value = it }
            }
        } }
    }
}
