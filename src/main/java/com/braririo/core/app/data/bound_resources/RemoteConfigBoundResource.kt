/*
 * Runs a remote-config request into the result LiveData: once the result is first asked for, it
 * observes the loadRequest source for one emission. It then either transforms the data and reports
 * success, or reports an unknown error carrying the source's message. Results are set on the main
 * thread, where setValue skips a value equal to the current one.
 */
package com.braririo.core.app.data.bound_resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.braririo.core.app.data.bound_resources.abs.AbsBoundResource
import com.braririo.core.app.data.executors.AppExecutors
import com.braririo.core.app.domain.models.CoreResource

abstract class RemoteConfigBoundResource<FirebaseModel, ResultModel>(appExecutors: AppExecutors) : AbsBoundResource<ResultModel>(appExecutors) {

    @Override
    override fun executeBoundResource() {
        callFirebase()
    }

    /**
     * Realiza la llamada a firebase.
     */
    private fun callFirebase() {

        val firebaseRemoteConfigSource = loadRequest()

        result.addSource(firebaseRemoteConfigSource, object : Observer<CoreResource<FirebaseModel>> {

            @Override
            override fun onChanged(resource: CoreResource<FirebaseModel>) {

                // Detaching first keeps any later emissions from being handled again.
                result.removeSource(firebaseRemoteConfigSource)

                // A success with null data counts as an error, so onSuccess always gets non-null
                // data.
                if (resource.isSuccess && resource.data != null) {
                    onSuccess(resource.data!!)
                } else {
                    onError(resource)
                }
            }
        })
    }

    /**
     * Transforma la data recibida y la informa como resultado correcto.
     */
    private fun onSuccess(model: FirebaseModel) {

        val transformResult = transformResultFromFirebase(model)

        appExecutors.mainThread().execute {
            setValue(CoreResource.success(transformResult))
        }
    }

    /**
     * Error recibido desde firebase.
     */
    private fun onError(model: CoreResource<FirebaseModel>) {

        appExecutors.mainThread().execute {
            setValue(CoreResource.errorUnknown(model.message))
        }
    }
    
    protected abstract fun loadRequest(): LiveData<CoreResource<FirebaseModel>>
    
    protected abstract fun transformResultFromFirebase(model: FirebaseModel): ResultModel

}
