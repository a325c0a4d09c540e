/*
 * Stores one AppDataModel under a single key in the preferences file named by FILE_NAME.
 */
package com.braririo.modules.app_data.data.shared_preferences

import com.braririo.app.data.BaseSharedPreferences
import com.braririo.modules.app_data.data.models.AppDataModel

/**
 * Representa el shared preferences de los datos de la app
 */
class AppDataSharedPreferences : BaseSharedPreferences<AppDataModel>(FILE_NAME, 0) {

    companion object {
        private const val FILE_NAME = "appDataPreferences"
    }

    private val keyAppData = "appData"

    /**
     * Falls back to a default AppDataModel when get returns null, so callers never receive null.
     */
    fun obtain(): AppDataModel = get(keyAppData) ?: AppDataModel()

    fun persist(appData: AppDataModel): Boolean = put(keyAppData, appData)
}
