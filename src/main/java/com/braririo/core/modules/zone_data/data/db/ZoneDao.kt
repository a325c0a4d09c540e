package com.braririo.core.modules.zone_data.data.db

import androidx.lifecycle.LiveData

import com.braririo.core.modules.zone_data.data.repositories.ZoneModel

/**
 * Interfaz encargada de gestionar la comunicación con la tabla
 * de [ZoneModel] dentro de la base de datos
 */
interface ZoneDao {

    fun insert(zones: ZoneModel)

    fun insert(zones: List<ZoneModel>)

    fun deleteByLanguage(language: String)

    /**
     * Expects the absolute url built by ZoneResponseModel.getZone.
     */
    fun getZoneByUrl(urlAbsolute: String): LiveData<ZoneModel>

    fun getZonesLiveData(language: String): LiveData<List<ZoneModel>>

    fun replaceZones(zones: List<ZoneModel>) {
        insert(zones)
    }
}
