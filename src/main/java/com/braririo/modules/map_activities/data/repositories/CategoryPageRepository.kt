/*
 * Gives observers the category pages that have a location, read from the local database and
 * wrapped in a CoreResource status. Each call builds a new DbBoundResource that runs on the app
 * executors and reads rows through the DAO. It passes the rows on unchanged, and callers observe
 * the returned LiveData.
 */
package com.braririo.modules.map_activities.data.repositories

import androidx.lifecycle.LiveData
import com.braririo.app.commons.getDatabase
import com.braririo.app.commons.getExecutors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.map_activities.data.db.CategoryPageDao
import com.braririo.modules.map_activities.domain.models.CategoryPageModel

class CategoryPageRepository : BaseRepository() {

        private val dao: CategoryPageDao = getDatabase().categoryPageDao

    fun getCategoriesPagesWithLocation(): LiveData<CoreResource<List<CategoryPageModel>>> =
            object : DbBoundResource<List<CategoryPageModel>, List<CategoryPageModel>>(getExecutors()) {
                override fun loadRequestDataFromDb(): LiveData<List<CategoryPageModel>> =
                        dao.getCategoriesPagesWithLocation()

                // Identity transform: the DAO already returns the model type that callers receive.
                override fun transformResultFromDb(model: List<CategoryPageModel>): List<CategoryPageModel> =
                        model
            }.asLiveData()
}
