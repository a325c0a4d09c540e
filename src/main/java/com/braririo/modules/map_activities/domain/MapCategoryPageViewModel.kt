package com.braririo.modules.map_activities.domain

import androidx.lifecycle.LiveData
import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.map_activities.data.repositories.CategoryPageRepository
import com.braririo.modules.map_activities.domain.models.CategoryPageModel

/**
 * The categories of the guide pages that have a location: the map menu's list.
 */
class MapCategoryPageViewModel : BaseKtViewModel() {

    private val repository = CategoryPageRepository()

    val categoriesPages: LiveData<CoreResource<List<CategoryPageModel>>> = repository.getCategoriesPagesWithLocation()
}
