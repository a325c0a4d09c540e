/*
 * Runs the user's account actions as LiveData of CoreResource. Each method except deleteAll builds
 * an anonymous bound-resource object on the shared CoreManager executors. Editing, email login and
 * the Google and Facebook sign-ins call the normal endpoint and mark a response with no userModel
 * as invalid. They write the returned user through the DAO, and that is the row getUser reads
 * back. Password reset only calls the API and never touches the database, while deleteAll clears
 * the user table directly. The two social sign-ins also send a sign-up tracking event and log a
 * login analytics event after saving.
 */
package com.braririo.core.modules.user.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.commons.analytics.Params
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.api.responses.CoreLoginResponse
import com.braririo.core.app.data.bound_resources.ApiBoundResource
import com.braririo.core.app.data.bound_resources.ApiDbBoundResource
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.data.track_events.AdjustTrackEventManagerImpl
import com.braririo.core.app.data.track_events.TrackEventManager
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.reset_password.data.api.models.CoreResetPasswordParams
import com.braririo.core.modules.reset_password.data.api.models.CoreResetPasswordResponse
import com.braririo.core.modules.reset_password.data.models.CoreResultResetPasswordModel
import com.braririo.core.modules.user.data.api.models.CoreLoginRequest
import com.braririo.core.modules.user.data.db.CoreUserDao
import com.braririo.core.modules.user.data.models.CoreEditUserParams
import com.braririo.core.modules.user.data.models.CoreUserModel

open class CoreUserRepository : CoreBaseRepository() {
    /**
     * Taken from the shared coreDatabase, so getUser reads through the same DAO that the API flows
     * write to and deleteAll clears.
     */
    private val dao: CoreUserDao = coreDatabase.userDao

    /**
     * One tracker per repository instance, used only by the Google and Facebook flows, right after
     * the user is inserted.
     */
    private val trackerEvent : TrackEventManager = AdjustTrackEventManagerImpl()

    /**
     * Reads only from the local database, with no network call, and emits the stored user
     * unchanged. With nobody signed in the table has no row: a success without data.
     */
    @Suppress("UNCHECKED_CAST")
    fun getUser(): MutableLiveData<CoreResource<CoreUserModel>> {
        return object : DbBoundResource<CoreUserModel?, CoreUserModel?>(CoreManager.getExecutors()) {
            override fun loadRequestDataFromDb(): LiveData<CoreUserModel?> {
                // The cast and the one at the end of getUser both exist only to fit the type
                // parameters. Callers see CoreResource<CoreUserModel>, but the data can still be
                // null at runtime when no user is stored.
                return dao.getUser() as LiveData<CoreUserModel?>
            }

            protected override fun transformResultFromDb(model: CoreUserModel?): CoreUserModel? {
                return model
            }
        }.asMutableLiveData() as MutableLiveData<CoreResource<CoreUserModel>>
    }

    fun editUser(editUserParams: CoreEditUserParams): MutableLiveData<CoreResource<CoreLoginResponse>> {
        return object :
            ApiDbBoundResource<CoreLoginResponse, CoreUserModel, CoreLoginResponse>(CoreManager.getExecutors()) {
            /**
             * The !! in processResponseForDb only holds for responses that pass this check.
             */
            override fun validResponse(response: CoreLoginResponse): Boolean {
                return response.userModel !=null
            }

            protected override fun createApiCall(): LiveData<ApiResponse<CoreLoginResponse>> {
                // editUserParams is sent unchanged; nothing is validated locally before the call.
                return coreNormalEndPoint.editUser(editUserParams)
            }

            protected override fun processResponseForDb(response: CoreLoginResponse): CoreUserModel {
                return response.userModel!!
            }

            protected override fun saveCallResponse(response: CoreUserModel) {
                dao.insertUser(response)
            }

            /**
             * Callers get the whole login response. The database gets only the userModel extracted
             * in processResponseForDb.
             */
            override fun transformResultFromApi(response: CoreLoginResponse): CoreLoginResponse {
                return response
            }
        }.asMutableLiveData()
    }

    fun socialAuthGoogle(idToken: String): LiveData<CoreResource<CoreLoginResponse>> {
        return object :
            ApiDbBoundResource<CoreLoginResponse, CoreUserModel, CoreLoginResponse>(CoreManager.getExecutors()) {
            override fun validResponse(response: CoreLoginResponse): Boolean {
                return response.userModel !=null
            }

            protected override fun createApiCall(): LiveData<ApiResponse<CoreLoginResponse>> {
                return coreNormalEndPoint.socialAuthGoogle(idToken)
            }

            protected override fun processResponseForDb(response: CoreLoginResponse): CoreUserModel {
                return response.userModel!!
            }

            protected override fun saveCallResponse(response: CoreUserModel) {
                dao.insertUser(response)
                // Sent after the insert for every valid Google response; nothing here tells a new
                // account apart from a returning one.
                trackerEvent.sendSignUpEvent()

                CoreManager.getAnalytics().logLoginEvent(Params.Login.GOOGLE)
            }

            override fun transformResultFromApi(response: CoreLoginResponse): CoreLoginResponse {
                return response
            }
        }.asLiveData()
    }

    fun socialAuthFacebook(
        accessToken: String,
        cityTranslated: String
    ): LiveData<CoreResource<CoreUserModel>> {
        // Unlike login, editUser and the Google flow, the result type here is CoreUserModel, so
        // callers receive only the user and not the full CoreLoginResponse.
        return object : ApiDbBoundResource<CoreLoginResponse, CoreUserModel, CoreUserModel>(
            CoreManager.getExecutors()
        ) {
            override fun validResponse(response: CoreLoginResponse): Boolean {
                return response.userModel !=null
            }

            protected override fun createApiCall(): LiveData<ApiResponse<CoreLoginResponse>> {
                return coreNormalEndPoint.socialAuthFacebook(accessToken, cityTranslated)
            }

            /**
             * Same !! extraction as processResponseForDb; it relies on validResponse having found
             * a non-null userModel.
             */
            protected override fun transformResultFromApi(response: CoreLoginResponse): CoreUserModel {
                return response.userModel!!
            }

            protected override fun processResponseForDb(response: CoreLoginResponse): CoreUserModel {
                return response.userModel!!
            }

            protected override fun saveCallResponse(response: CoreUserModel) {
                dao.insertUser(response)
                trackerEvent.sendSignUpEvent()

                // The analytics login event follows the tracking event, both after the user row is
                // written.
                CoreManager.getAnalytics().logLoginEvent(Params.Login.FACEBOOK)
            }
        }.asLiveData()
    }

    /**
     * The credentials are wrapped in CoreLoginRequest. Unlike the social sign-ins, saving sends no
     * tracking or analytics event.
     */
    fun login(email: String, pass: String): LiveData<CoreResource<CoreLoginResponse>> {
        return object :
            ApiDbBoundResource<CoreLoginResponse, CoreUserModel, CoreLoginResponse>(CoreManager.getExecutors()) {
            override fun validResponse(response: CoreLoginResponse): Boolean {
                return response.userModel !=null
            }

            protected override fun createApiCall(): LiveData<ApiResponse<CoreLoginResponse>> {
                return coreNormalEndPoint.login(CoreLoginRequest(email, pass))
            }

            protected override fun processResponseForDb(response: CoreLoginResponse): CoreUserModel {
                return response.userModel!!
            }

            protected override fun saveCallResponse(response: CoreUserModel) {
                dao.insertUser(response)
            }

            override fun transformResultFromApi(response: CoreLoginResponse): CoreLoginResponse {
                return response
            }
        }.asLiveData()
    }

    /**
     * Only an API call: no DAO access, so a reset leaves the stored user as it is.
     */
    fun resetPassword(params: CoreResetPasswordParams): LiveData<CoreResource<CoreResultResetPasswordModel>> {
        return object :
            ApiBoundResource<CoreResetPasswordResponse, CoreResultResetPasswordModel>(CoreManager.getExecutors()) {
            protected override fun createApiCall(): LiveData<ApiResponse<CoreResetPasswordResponse>> {
                // A new CoreResetPasswordParams is built from params.email alone, so any other
                // field of the given params is not sent.
                return coreNormalEndPoint.resetPassword(
                    CoreResetPasswordParams(
                        params.email
                    )
                )
            }

            /**
             * Only errors and messages reach the caller, so a failed reset is reported through
             * these two fields of the result model.
             */
            override fun transformResultFromApi(response: CoreResetPasswordResponse): CoreResultResetPasswordModel {
                return CoreResultResetPasswordModel(
                    response.errors,
                    response.messages
                )
            }
        }.asLiveData()
    }

    /**
     * Called directly, not through a bound resource or the executors, so it runs on whichever
     * thread calls deleteAll. Afterwards getUser finds no row.
     */
    fun deleteAll() {
        dao.deleteAll()
    }
}
