package com.braririo.modules.guide_pages.data

import androidx.lifecycle.LiveData
import com.braririo.app.commons.getDatabase
import com.braririo.app.commons.getExecutors
import com.braririo.app.domain.repositories.BaseRepository
import com.braririo.core.app.data.bound_resources.DbBoundResource
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.guide_pages.domain.models.WhatToSeeMenuPageModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel

/**
 * The what-to-see menu page read from the local database, each of its options with the guide
 * page it names (and its favourite state); an option with options of its own becomes a group.
 */
class WhatToSeePageRepository : BaseRepository() {

    private val menuDao = getDatabase().menuGuidePageDao
    private val guidePageDao = getDatabase().guidePageDao

    fun getWhatToSeeMenuPage(slug: String): LiveData<CoreResource<WhatToSeeMenuPageModel>> =

        object : DbBoundResource<MenuGuidePageModel, WhatToSeeMenuPageModel>(getExecutors()) {

            override fun loadRequestDataFromDb() = menuDao.getMenuPageBySlug(slug)

            // Runs on the disk executor, so the guide pages are read here one by one.
            override fun transformResultFromDb(model: MenuGuidePageModel) = buildWhatToSee(model)

        }.asLiveData()

    private fun buildWhatToSee(menuPage: MenuGuidePageModel): WhatToSeeMenuPageModel =
        WhatToSeeMenuPageModel(menuPage).apply {
            menuPage.children?.sortedBy { it.order }?.forEach { option ->
                if (option.hasOptions()) {
                    addOptions(buildWhatToSee(option))
                } else {
                    // An option without a guide page in the database is left out.
                    val page: FavouritePageModel? = guidePageDao.getGuidePageWithFavouriteState(option.slug)
                    if (page != null) addGuidePage(page)
                }
            }
        }
}
