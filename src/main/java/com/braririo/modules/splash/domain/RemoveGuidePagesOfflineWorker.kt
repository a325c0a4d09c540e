/*
 * Worker that deletes stored offline guide pages for the language passed in its input data,
 * through the base class's workOffline step.
 */
package com.braririo.modules.splash.domain

import android.content.Context
import androidx.work.WorkerParameters
import com.braririo.modules.guide_pages.data.GuidePageRepository

class RemoveGuidePagesOfflineWorker(context: Context, workerParams: WorkerParameters) :
    GuideOfflineWorker(context, workerParams) {

    private val guidePageRepository = GuidePageRepository()

    override fun workOffline() {
        val language = inputData.getString(KEY_LANGUAGE)
        // With no language or an empty one, nothing is deleted, yet the base worker still reports
        // success.
        if (!language.isNullOrEmpty()) {
            guidePageRepository.removeOfflineGuidePagesByLanguage(language)
        }
    }
}
