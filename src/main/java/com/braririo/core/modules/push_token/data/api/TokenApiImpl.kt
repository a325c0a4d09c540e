/*
 * Fetches the Firebase instance-ID token and passes it to the caller's callback. The single
 * instance is built lazily on the first getInstance call, and setup fills firebaseInstanceId
 * before any getToken call can read it.
 */
package com.braririo.core.modules.push_token.data.api

import com.braririo.core.CoreManager
import com.google.firebase.iid.FirebaseInstanceId

class TokenApiImpl : TokenApi {

    private lateinit var firebaseInstanceId: FirebaseInstanceId

    companion object {
        private lateinit var instance: TokenApiImpl

        fun getInstance(): TokenApi {
            if (!::instance.isInitialized) {
                instance = TokenApiImpl()
                instance.setup()
            }
            return instance
        }
    }

    override fun setup() {

        //Firebase
        firebaseInstanceId = FirebaseInstanceId.getInstance()
    }

    override fun getToken(callback: TokenApi.Callback) {
        firebaseInstanceId.instanceId
                .addOnSuccessListener {
                    val token = it.token
                    // When the token is empty, only a log line is written and the callback is
                    // never called, so the caller gets no reply.
                    if (token.isNotEmpty()) {
                        CoreManager.logger.d("Current Google token is $token")
                        callback.getToken(token)

                    } else {
                        CoreManager.logger.d("Current Google token is empty")
                    }
                }
    }


}
