/*
 * Reads menu guide pages from the local database, either one page by slug or the child list of a
 * selected parent menu, and deletes stored pages per language. Each read wraps the DAO's LiveData
 * in a DbBoundResource whose transform returns the row unchanged, then exposes the result as
 * LiveData of CoreResource.
 */
package com.braririo.modules.main.data

import androidx.lifecycle.LiveData
import com.braririo.app.commons.database
import com.braririo.app.commons.executors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.main.data.db.MenuGuidePageDao

class MenuPageRepository : BaseRepository() {

    private val dao: MenuGuidePageDao = database.menuGuidePageDao

    /**
     * The unchecked casts make the DAO's non-null LiveData fit the nullable type parameters of the
     * bound resource, and then cast the result back to a non-null model for callers.
     */
    @Suppress("UNCHECKED_CAST")
    fun getMenuPageBySlug(slug: String): LiveData<CoreResource<MenuGuidePageModel>> {
        return object : DbBoundResource<MenuGuidePageModel?, MenuGuidePageModel?>(executors) {

            override fun loadRequestDataFromDb(): LiveData<MenuGuidePageModel?> {
                return dao.getMenuPageBySlug(slug) as LiveData<MenuGuidePageModel?>
            }

            /**
             * Identity transform, so a missing row passes through as null.
             */
            override fun transformResultFromDb(model: MenuGuidePageModel?): MenuGuidePageModel? {
                return model
            }
        }.asLiveData() as LiveData<CoreResource<MenuGuidePageModel>>
    }

    fun getMenuPageList(parentMenuSelected: String): LiveData<CoreResource<List<MenuGuidePageModel>>> {
        return object : DbBoundResource<List<MenuGuidePageModel>, List<MenuGuidePageModel>>(executors) {

            override fun loadRequestDataFromDb(): LiveData<List<MenuGuidePageModel>> {
                return dao.getMenuPageList(parentMenuSelected)
            }

            override fun transformResultFromDb(model: List<MenuGuidePageModel>): List<MenuGuidePageModel> {
                return model
            }
        }.asLiveData()
    }

    /**
     * Runs the delete on the calling thread, so callers must keep it off the main thread if the
     * database forbids main-thread queries.
     */
    fun removeOfflineMenuGuideByLanguage(language : String) {
        dao.deleteAllMenuGuide(language)
    }
}
