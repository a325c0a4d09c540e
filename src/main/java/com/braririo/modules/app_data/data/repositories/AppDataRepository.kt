/*
 * Reads and writes the app's AppDataModel through AppDataSharedPreferences. Reads go through a
 * DbBoundResource and come out as LiveData of CoreResource, while writes go straight to the
 * preferences.
 */
package com.braririo.modules.app_data.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braririo.app.commons.executors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.app_data.data.models.AppDataModel
import com.braririo.modules.app_data.data.shared_preferences.AppDataSharedPreferences

class AppDataRepository : BaseRepository() {

    private val appDataSharedDataSore: AppDataSharedPreferences = AppDataSharedPreferences()

    fun appData(): LiveData<CoreResource<AppDataModel>> = object : DbBoundResource<AppDataModel, AppDataModel>(executors) {

        // Holds one snapshot read when this runs, and setAppData never pushes new values into this
        // object.
        override fun loadRequestDataFromDb(): LiveData<AppDataModel> = MutableLiveData<AppDataModel>().apply {
            value = appDataSharedDataSore.obtain()
        }

        override fun transformResultFromDb(model: AppDataModel): AppDataModel = model

    }.asLiveData()

    /**
     * The Boolean returned by persist is dropped here.
     */
    fun setAppData(newAppData: AppDataModel) {
        appDataSharedDataSore.persist(newAppData)
    }
}
