/*
 * Serves one zone from the local database as LiveData wrapped in CoreResource. getZone builds a
 * DbBoundResource on the core executors, loads the row through the zone DAO, passes it through
 * unchanged, and exposes the result with asLiveData.
 */
package com.braririo.core.modules.zone_data.data

import androidx.lifecycle.LiveData

import com.braririo.core.CoreManager
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.data.repositories.CoreBaseRepository
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.zone_data.data.repositories.ZoneModel

/**
 * Clase que se encarga de exponer el control sobre las zonas
 */
class ZoneRepository : CoreBaseRepository() {

    fun getZone(destination: String): LiveData<CoreResource<ZoneModel>> {
        return object : DbBoundResource<ZoneModel, ZoneModel>(
            CoreManager.getExecutors()
        ) {
            override fun loadRequestDataFromDb(): LiveData<ZoneModel> {
                // The lookup matches the stored absolute URL, so destination must already carry
                // the urlTarget and language prefix that ZoneResponseModel.getZone adds to
                // relative URLs.
                return coreDatabase.zoneDao.getZoneByUrl(destination)
            }

            override fun transformResultFromDb(model: ZoneModel): ZoneModel {
                return model
            }
        }.asLiveData()
    }
}
