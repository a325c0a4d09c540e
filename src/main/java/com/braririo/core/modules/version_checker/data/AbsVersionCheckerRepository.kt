/*
 * Decides whether the app should prompt for an update by reading a version-update entry from
 * remote config. It maps that entry to FORCE_UPDATE, ASK_UPDATE or NOTHING by comparing it with
 * the installed version code and the current time. Subclasses pick the remote config resource
 * through getRemoteConfig. The result is delivered as LiveData wrapped in CoreResource.
 */
package com.braririo.core.modules.version_checker.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.remote_config.ApiRemoteConfigImpl
import com.braririo.core.app.data.bound_resources.RemoteConfigBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.version_checker.domain.models.VersionCheckerType
import com.braririo.kosmo.then

abstract class AbsVersionCheckerRepository: CoreBaseRepository() {

    /**
     * getRemoteConfig is called while the base class is being constructed, so an override must not
     * depend on the subclass's own fields.
     */
    private val remoteConfig = ApiRemoteConfigImpl(getRemoteConfig())

    abstract fun getRemoteConfig(): Int

    fun getVersionChecker(currentVersionCode: Int): LiveData<CoreResource<VersionCheckerType>> {
        return object : RemoteConfigBoundResource<VersionUpdateDataModel, VersionCheckerType>(CoreManager.executors){

            override fun loadRequest(): LiveData<CoreResource<VersionUpdateDataModel>> {
                return remoteConfig.getValue(getKey(), VersionUpdateDataModel::class.java)
            }


            /**
             * For example, with an installed version of 10 and a remote version of 12 whose update
             * time has already passed, isForceUpdate picks FORCE_UPDATE or ASK_UPDATE. If the
             * update time is still in the future, or the remote version is 10 or lower, the result
             * is NOTHING.
             */
            override fun transformResultFromFirebase(updateVersion: VersionUpdateDataModel): VersionCheckerType {
                return if(updateVersion.versionCode > currentVersionCode){

                    if(updateVersion.whenUpdateMillis <= System.currentTimeMillis()){
                        if (updateVersion.isForceUpdate) VersionCheckerType.FORCE_UPDATE else VersionCheckerType.ASK_UPDATE

                    } else VersionCheckerType.NOTHING


                } else
                    VersionCheckerType.NOTHING

            }


        }.asLiveData()
    }



    companion object{
        const val KEY_VERSION_UPDATE = "android_braririo_version_update"
        const val KEY_VERSION_UPDATE_DEBUG = "android_braririo_version_update_debug"
    }

    internal fun getKey() =
        true.then(KEY_VERSION_UPDATE) ?: KEY_VERSION_UPDATE_DEBUG

}
