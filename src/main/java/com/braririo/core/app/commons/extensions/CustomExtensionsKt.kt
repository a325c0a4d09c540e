/*
 * Decides whether edit-user params would change anything, by comparing them with params rebuilt
 * from the current user's data.
 */
package com.braririo.core.app.commons.extensions

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.user.data.models.CoreEditUserParams
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.core.modules.user.domain.CoreAbsAuthViewModel

fun CoreAbsAuthViewModel.updatesAnything(editUserParams: CoreEditUserParams): Boolean {
    // With no loaded user data, or with both new-password fields filled, the edit always counts as
    // a change.
    if (user.value != null && user.value!!.data != null &&
        (!editUserParams.hasNewPassword() || !editUserParams.hasRepeatNewPassword())
    ) {

        // A change is detected only through differing toString output, so any field the string
        // form omits is never compared.
        return editUserParams.toString() != CoreEditUserParams().apply {
            setUser(this@updatesAnything.user.value!!.data!!)
        }.toString()
    } else {
        return true
    }
}
