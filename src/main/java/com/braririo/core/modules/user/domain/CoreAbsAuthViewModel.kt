package com.braririo.core.modules.user.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.models.Status
import com.braririo.core.modules.user.data.CoreUserRepository
import com.braririo.core.modules.user.data.models.CoreEditUserParams
import com.braririo.core.modules.user.data.models.CoreUserModel
import com.braririo.kosmo.KosmoViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * The signed-in user ([user]: the stored one, then whatever a log in, a social sign-in or an
 * edit returns) and the ways to sign in: e-mail and password, Google, Facebook.
 */
abstract class CoreAbsAuthViewModel : KosmoViewModel() {

    companion object {
        /** What the app reads from the user's Facebook profile. */
        @JvmField
        val FACEBOOK_PERMISSIONS = listOf("public_profile", "email")

        /** Request codes of the Google sign-in screen (first try and retry). */
        private const val GOOGLE_SIGN_IN = 1859
        private const val GOOGLE_SIGN_IN_RETRY = 1860
    }

    private val repository = CoreUserRepository()
    private val facebookCallbackManager = CallbackManager.Factory.create()
    private var facebookCityTranslated = ""

    private val userMediator = MediatorLiveData<CoreResource<CoreUserModel>>()
    private var userSource: LiveData<CoreResource<CoreUserModel>>? = null

    val user: MutableLiveData<CoreResource<CoreUserModel>> = userMediator

    init {
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                showUserFrom(repository.socialAuthFacebook(result.accessToken.token, facebookCityTranslated))
            }

            override fun onCancel() = Unit

            override fun onError(error: FacebookException) {
                userMediator.value = CoreResource.error(error.message, userMediator.value?.data)
            }
        })
    }

    /** [user] follows this source from now on, in place of the previous one. */
    private fun showUserFrom(source: LiveData<CoreResource<CoreUserModel>>) {
        userSource?.let { userMediator.removeSource(it) }
        userSource = source
        userMediator.addSource(source) { userMediator.value = it }
    }

    private fun LiveData<CoreResource<CoreLoginResponse>>.asUser(): LiveData<CoreResource<CoreUserModel>> =
        Transformations.map(this) { CoreResource(it.status, it.data?.userModel, it.message) }

    /** The user stored on the device (null data when nobody is signed in). */
    fun refresh() = showUserFrom(repository.getUser())

    fun login(email: String, pass: String) = showUserFrom(repository.login(email, pass).asUser())

    /** The Facebook sign-in itself was started by the screen; its result comes through [onActivityResult]. */
    fun socialAuthFacebook(cityTranslated: String) {
        facebookCityTranslated = cityTranslated
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GOOGLE_SIGN_IN || requestCode == GOOGLE_SIGN_IN_RETRY) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { account ->
                    account.idToken?.let { showUserFrom(repository.socialAuthGoogle(it).asUser()) }
                }
                .addOnFailureListener { userMediator.value = CoreResource.error(it.message, userMediator.value?.data) }
        } else {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Sends the changes; [callback] gets the final answer, which a success also shows in [user]. */
    fun editUser(params: CoreEditUserParams, callback: (CoreResource<CoreUserModel>) -> Unit) {
        val source = repository.editUser(params).asUser()
        userMediator.addSource(source) { resource ->
            if (resource.status == Status.LOADING) return@addSource
            userMediator.removeSource(source)
            if (resource.isSuccess) userMediator.value = resource
            callback(resource)
        }
    }

    override fun onCleared() {
        LoginManager.getInstance().unregisterCallback(facebookCallbackManager)
        super.onCleared()
    }
}
