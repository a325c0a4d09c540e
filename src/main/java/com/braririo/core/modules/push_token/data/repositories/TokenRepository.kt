/*
 * Decides when the device push token and the app language must be sent to the server for the
 * stored user, and saves both locally once a send succeeds. Tokens come from shared preferences,
 * or from TokenApi when the stored token is empty. sendTokenToApi then resolves the email and
 * queues SendPushTokenTask on the network executor. The saved token and language act as the
 * last-sent state that gates later sends.
 */
package com.braririo.core.modules.push_token.data.repositories

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.commons.coreSharedManager
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.modules.push_token.data.api.CoreSendPushTokenRequest
import com.braririo.core.modules.push_token.data.api.TokenApi
import com.braririo.core.modules.push_token.data.api.TokenApiImpl
import com.braririo.core.modules.push_token.data.tasks.SendPushTokenTask
import com.braririo.core.modules.user.data.db.CoreUserDao
import io.reactivex.Completable
import io.reactivex.CompletableSource
import org.jetbrains.anko.doAsyncResult

class TokenRepository : CoreBaseRepository() {

    private val userDao: CoreUserDao = coreDatabase.userDao
    internal val api: CoreApiEndPoint = coreNormalEndPoint
    private val tokenApi = TokenApiImpl.getInstance()

    private fun saveLocalTokenAndLangApp(token: String, langApp: String = coreLanguageUtils.currentLanguage) {
        coreSharedManager.savePushToken(token)
        coreSharedManager.saveLangApp(langApp)
    }

    // Se comprueba si se debe actualizar el token del usuario
    fun checkPushToken() {
        // A resend with the stored token happens only when the app language has changed since the
        // last successful send.
        val langApp = CoreManager.languageUtils.currentLanguage
        // doAsyncResult runs the query off the calling thread, but get() blocks until it returns.
        // Nothing happens when no user is stored.
        doAsyncResult {
            userDao.getUserWithoutLiveData()
        }.get()?.also { userModel ->
            if (langApp != CoreManager.sharedPreferences.langApp)
                sendTokenFromLocal(CoreManager.sharedPreferences.pushToken, userModel.email)
        }
    }

    fun sendTokenFromLocalWithEmail(email: String) {
        // Passing an empty token makes sendTokenFromLocal ask TokenApi for a fresh one.
        sendTokenFromLocal("", email)
    }

    fun sendTokenFromLocal(token: String, email: String) {
        if (token.isNotEmpty())
            sendTokenToApi(token, email)
        else
            tokenApi.getToken(object : TokenApi.Callback {
                override fun getToken(token: String) {
                    sendTokenToApi(token, email)
                }
            })
    }

    private fun sendTokenToApi(token: String, email: String) {
        val request = CoreSendPushTokenRequest(token)
        val emailUser = doAsyncResult {
            userDao.getUserWithoutLiveData()
        }.get()?.let {
            // A non-empty email argument takes priority over the stored user's email. With no
            // stored user, the email is empty.
            if (email.isNotEmpty()) email else it.email
        } ?: ""


        // The request is skipped only when both the token and the language equal the values saved
        // after the last success. For example, an unchanged token is still sent if the current
        // language differs from the saved one.
        if (token != CoreManager.sharedPreferences.pushToken || !CoreManager.languageUtils.currentLanguage.equals(CoreManager.sharedPreferences.langApp))
            CoreManager.executors.networkIO().execute(SendPushTokenTask(api, emailUser, request,
                    onSuccess = { onSuccessSendPushToken(token) },
                    onException = { onExceptionSendPushToken(it) }))
    }

    private fun onSuccessSendPushToken(token: String) {
        saveLocalTokenAndLangApp(token)
    }


    private fun onExceptionSendPushToken(e: Exception) {
        CoreManager.crashlytics.recordException(e)
    }

    //PUBLIC
    fun deleteToken(): CompletableSource {
        return Completable.fromRunnable(DeleteTokenRunnable(this))
    }

    // callbacks
    internal fun onErrorDeletePushToken() {
    }

    internal fun onSuccessDeletePushToken() {
    }

}
