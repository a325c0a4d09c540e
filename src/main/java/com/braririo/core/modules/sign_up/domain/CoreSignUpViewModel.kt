/*
 * Holds sign-up state for the UI. Each signUp call posts a new CoreSignUpParams into
 * signUpRequest, and a switchMap turns every request into a fresh repository call whose LiveData
 * feeds loginResponse. fillingSignUp is a separate flag that the UI sets and observes.
 */
package com.braririo.core.modules.sign_up.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.sign_up.data.CoreSignUpParams
import com.braririo.core.modules.sign_up.data.CoreSignUpRepository

class CoreSignUpViewModel : CoreBaseKtViewModel() {
    private val signUpRequest: MutableLiveData<CoreSignUpParams>
    val loginResponse: LiveData<CoreResource<CoreLoginResponse>>
    val fillingSignUp: MutableLiveData<Boolean?>
    private fun initSwitchMap(repository: CoreSignUpRepository): LiveData<CoreResource<CoreLoginResponse>> {
        // switchMap drops the previous request's LiveData when a new request arrives, so only the
        // latest sign-up reaches loginResponse; no call runs until loginResponse has an active
        // observer.
        return Transformations.switchMap(signUpRequest) { request: CoreSignUpParams -> repository.signUp(request) }
    }

    fun signUp(email: String, pass: String, name: String, surname: String, city: String, country: String, prefix: String, phone: String, wantNewsletter: Boolean) {
        // setValue must be called on the main thread.
        signUpRequest.setValue(CoreSignUpParams(email, pass, name, surname, city, country, prefix, phone,
                wantNewsletter))
    }

    fun setFillingSignUp(value: Boolean?) {
        fillingSignUp.setValue(value)
    }

    init {
        // signUpRequest has to be assigned before initSwitchMap reads it in the next steps;
        // swapping this order would hand switchMap an unassigned field.
        signUpRequest = MutableLiveData()
        val repository = CoreSignUpRepository()
        loginResponse = initSwitchMap(repository)
        fillingSignUp = MutableLiveData()
    }
}
