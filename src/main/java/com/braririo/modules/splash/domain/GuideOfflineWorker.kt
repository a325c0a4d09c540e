/*
 * Base WorkManager worker for offline guide jobs. doWork hands control to the subclass through
 * workOffline, then reports success. Helpers read the city name from input data and build city
 * texts by language.
 */
package com.braririo.modules.splash.domain

import android.content.Context
import androidx.work.WorkerParameters
import com.braririo.app.commons.string_utils.CityTexts
import com.braririo.app.commons.string_utils.CityTextsImpl
import com.braririo.core.app.data.workers.CoreBaseWorker

abstract class GuideOfflineWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoreBaseWorker(context, workerParams) {

    private val cityTexts: CityTexts = CityTextsImpl()

    override fun doWork(): Result {
        workOffline()
        // Success is returned whether or not workOffline did anything; exceptions are not caught
        // here.
        return Result.success()
    }

    protected abstract fun workOffline()

    protected fun obtainUrlCity(language: String) = cityTexts.getUrlCity(language)

    protected fun obtainUrlActivities(language: String) = cityTexts.getUrlActivities(language)

    protected fun obtainCityNameByLanguage(language: String) = cityTexts.getCityName(language)

    /**
     * Returns null when the input data has no value under this key.
     */
    protected fun obtainCityName() = inputData.getString(KEY_CITY_NAME)

    protected fun obtainCityNameSearch() = "malta"

    protected fun obtainCountryNameSearch() = "malta"

    companion object {
        /**
         * Input data keys the launcher must use; subclasses read the language with KEY_LANGUAGE.
         */
        const val KEY_CITY_NAME = "KEY_CITY_NAME"
        const val KEY_LANGUAGE = "KEY_LANGUAGE"
    }
}
