/*
 * Worker that deletes the stored offline menu guide for the language passed in its input data,
 * through the base class's workOffline step.
 */
package com.braririo.modules.splash.domain

import android.content.Context
import androidx.work.WorkerParameters
import com.braririo.modules.main.data.MenuPageRepository

class RemoveMenuGuideOfflineWorker(context: Context, workerParams: WorkerParameters) :
    GuideOfflineWorker(context, workerParams) {

    private val menuPageRepository = MenuPageRepository()

    override fun workOffline() {
        val language = inputData.getString(KEY_LANGUAGE)
        // With no language or an empty one, nothing is removed, yet the base worker still reports
        // success.
        if (!language.isNullOrEmpty()) {
            menuPageRepository.removeOfflineMenuGuideByLanguage(language)
        }
    }
}
