/*
 * Loads an activity's HTML details through a database-plus-API bound resource, and reads a
 * remote-config flag for the booking calendar. The cached row is looked up by current language and
 * the activity's relative URL, and the API call also sends the current currency code. The
 * passed-in braririoActivity is filled with the fetched HTML, written back through the DAO and
 * emitted, taking its cityName from the cached row when one was loaded. The flag is read from
 * remote config under a chosen key and emitted unchanged.
 */
package com.braririo.core.modules.braririo_activity_details.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreCurrencyUtils
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.data.api.remote_config.ApiRemoteConfigImpl
import com.braririo.core.app.data.bound_resources.DbApiBoundResource
import com.braririo.core.app.data.bound_resources.RemoteConfigBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.braririo_activity_details.data.api.AvailableNewBookingProcessModel
import com.braririo.core.modules.braririo_activity_details.data.api.RootBraririoActivityHtmlResponse
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.kosmo.then

class CoreBraririoActivityDetailsRepository : CoreBaseRepository() {

    internal val dao = coreDatabase.braririoActivityDetailsDao
    internal val api = coreNormalEndPoint
    private val remoteConfig = ApiRemoteConfigImpl()

    fun getActivityHtmlDetails(braririoActivity: LocalActivityModel): LiveData<CoreResource<LocalActivityModel>> {

        return object : DbApiBoundResource<LocalActivityModel, RootBraririoActivityHtmlResponse, LocalActivityModel>(CoreManager.executors) {

            /**
             * Set from the cached row so transformResultFromApi can copy its cityName; if no
             * cached row was transformed it stays null and the activity's cityName is left as it
             * was.
             */
            var activityDb: LocalActivityModel? = null

            override fun loadFromDb() = dao.getActivityDetails(
                coreLanguageUtils.getCurrentLanguage(),
                braririoActivity.urlRelative
            )

            override fun transformResultFromDb(item: LocalActivityModel): LocalActivityModel {
                activityDb = item
                return item
            }

            private var fetched = false

            /**
             * Fetches once, so cached HTML is shown only until the network response replaces it
             * (the save updates the observed row, so fetching on every emission would repeat
             * without end).
             */
            override fun shouldFetch(data: LocalActivityModel?): Boolean {
                // also passes on the old value, so the first call returns !false = true and sets
                // the flag, and every later call returns false.
                return !fetched.also { fetched = true }
            }

            override fun createApiCall() = api.getActivityDetailsHtml(
                coreLanguageUtils.getCurrentLanguage(),
                CoreManager.urlUtils.removeStartSlash(braririoActivity.urlRelative),
                coreCurrencyUtils.getCurrentCurrencyCode()
            )

            /**
             * Fills and returns the same braririoActivity instance that transformResultFromApi
             * returns, so the saved object and the emitted object are one object.
             */
            override fun processResponseForDb(response: RootBraririoActivityHtmlResponse): LocalActivityModel? {
                braririoActivity.activity.fillWithHtml(response.braririoActivityDetails)
                return braririoActivity
            }

            override fun transformResultFromApi(item: RootBraririoActivityHtmlResponse): LocalActivityModel {
                braririoActivity.activity.fillWithHtml(item.braririoActivityDetails)
                activityDb?.let {
                    braririoActivity.cityName = it.cityName
                }
                return braririoActivity
            }

            override fun saveCallResponse(item: LocalActivityModel) {
                // Only the nested activity is written back, not the whole LocalActivityModel.
                dao.update(item.activity)
            }

        }.asLiveData()
    }

    fun isAvailableBookingCalendar(): LiveData<CoreResource<AvailableNewBookingProcessModel>> {
        return object : RemoteConfigBoundResource<AvailableNewBookingProcessModel, AvailableNewBookingProcessModel>(
            CoreManager.executors
        ) {
            override fun transformResultFromFirebase(item: AvailableNewBookingProcessModel) = item

            /**
             * The value under the chosen key is parsed into AvailableNewBookingProcessModel, and
             * transformResultFromFirebase passes it on unchanged.
             */
            override fun loadRequest() = remoteConfig.getValue(getIsAvailableBookingCalendarKey(), AvailableNewBookingProcessModel::class.java)

        }.asLiveData()
    }

    /**
     * The debug key is used only when the then call yields null.
     */
    private fun getIsAvailableBookingCalendarKey() =
        then (true, KEY_IS_AVAILABLE_NEW_BOOKING_PROCESS) ?: KEY_IS_AVAILABLE_NEW_BOOKING_PROCESS_DEBUG

    companion object {
        const val KEY_IS_AVAILABLE_NEW_BOOKING_PROCESS = "android_braririo_is_available_new_booking_process"
        const val KEY_IS_AVAILABLE_NEW_BOOKING_PROCESS_DEBUG = "android_braririo_is_available_new_booking_process_debug"
    }
}
