/*
 * Sends password reset requests from an email address. setParams wraps the email in params and
 * pushes them into a LiveData. result then switches to the repository's LiveData for the newest
 * params, so observers only see the outcome of the latest request.
 */
package com.braririo.core.modules.reset_password.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.reset_password.data.api.models.CoreResetPasswordParams
import com.braririo.core.modules.reset_password.data.models.CoreResultResetPasswordModel
import com.braririo.core.modules.user.data.CoreUserRepository

class CoreResetPasswordViewModel: CoreBaseKtViewModel() {

    private val repository = CoreUserRepository()
    private val requestResetPassword = MutableLiveData<CoreResetPasswordParams>()

    /**
     * Nothing is emitted until setParams has been called and result is being observed.
     */
    val result: LiveData<CoreResource<CoreResultResetPasswordModel>> =
        Transformations.switchMap(requestResetPassword) {
            repository.resetPassword(it)
        }

    /**
     * LiveData.value must be set on the main thread, so call this from UI code.
     */
    fun setParams(email: String) {
        requestResetPassword.value = CoreResetPasswordParams(email)
    }
}
