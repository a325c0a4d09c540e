/*
 * Exposes the repository's app data stream to the UI and passes saves through to the repository.
 */
package com.braririo.modules.app_data.domain

import androidx.lifecycle.LiveData

import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.app_data.data.models.AppDataModel
import com.braririo.modules.app_data.data.repositories.AppDataRepository

class AppDataViewModel : BaseKtViewModel() {
    private val appDataRepository: AppDataRepository = AppDataRepository()
    /**
     * Obtained once at construction, so every observer shares this one stream instead of getting a
     * new one per access.
     */
    val appData: LiveData<CoreResource<AppDataModel>> = appDataRepository.appData()

    fun saveAppData(newAppData: AppDataModel) = appDataRepository.setAppData(newAppData)
}
