/*
 * Reads the rate-app settings from remote config and exposes them as a LiveData resource, using a
 * different config key for debug and release builds.
 */
package com.braririo.core.modules.rate_app.data

import androidx.lifecycle.LiveData

import com.braririo.core.BuildConfig
import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.remote_config.ApiRemoteConfigImpl
import com.braririo.core.app.data.bound_resources.RemoteConfigBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.rate_app.data.models.RateAppModel
import com.braririo.kosmo.then

class RateAppRepository: CoreBaseRepository() {

    companion object {
        const val KEY_RATE_APP = "android_braririo_rate_app"
        const val KEY_RATE_APP_DEBUG = "android_braririo_rate_app_debug"
    }

    private val remoteConfig = ApiRemoteConfigImpl()

    fun getRateApp(): LiveData<CoreResource<RateAppModel>> {

        // The bound resource drives the load through loadRequest; the Firebase value and the
        // exposed value are both RateAppModel, so the transform returns it unchanged.
        return object : RemoteConfigBoundResource<RateAppModel, RateAppModel>(CoreManager.executors) {

            override fun transformResultFromFirebase(model: RateAppModel): RateAppModel {

                return model
            }

            override fun loadRequest(): LiveData<CoreResource<RateAppModel>> {

                // The key is resolved again on every load, so the build type alone decides which
                // config entry is read.
                return remoteConfig.getValue(getKey(), RateAppModel::class.java)
            }
        }.asLiveData()
    }

    // Release builds read the production key, debug builds the debug one
    private fun getKey(): String {

        return (!BuildConfig.DEBUG).then(KEY_RATE_APP) ?: KEY_RATE_APP_DEBUG
    }
}
