/*
 * Stateless singleton Function1 that maps a CoreSignUpViewModel to its loginResponse LiveData. It
 * can be passed anywhere such a function is expected.
 */
package com.braririo.core.modules.sign_up.presentation

import androidx.lifecycle.LiveData

import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.sign_up.domain.CoreSignUpViewModel

internal object SignUpLoginResponseSource : Function1<CoreSignUpViewModel, LiveData<CoreResource<CoreLoginResponse>>> {
    override fun invoke(viewModel: CoreSignUpViewModel): LiveData<CoreResource<CoreLoginResponse>> =
        viewModel.loginResponse
}
