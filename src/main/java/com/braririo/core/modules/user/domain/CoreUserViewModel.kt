package com.braririo.core.modules.user.domain

import androidx.lifecycle.MutableLiveData
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.user.data.CoreUserRepository
import com.braririo.core.modules.user.data.models.CoreUserModel

/**
 * The user stored on the device. Screens that change the user (edit profile) push the new value
 * into [user] with updateMutableData, so whoever observes it sees the change.
 */
class CoreUserViewModel : CoreBaseKtViewModel() {

    val user: MutableLiveData<CoreResource<CoreUserModel>> = CoreUserRepository().getUser()
}
