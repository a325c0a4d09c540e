package com.braririo.core.modules.braririo_activities.domain.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.core.app.commons.coreDatabase
import com.braririo.core.app.commons.coreLanguageUtils
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.categories.data.CoreCategoryModel

/**
 * The categories of the stored activities of some cities (by image slug) in the current
 * language: the category checkboxes of the filter dialog. They follow the database as activities
 * are saved.
 */
class ActivityCategoriesViewModel : CoreBaseKtViewModel() {

    private val cities = MutableLiveData<List<String>>()

    val categories: LiveData<CoreResource<List<CoreCategoryModel>>> =
        Transformations.switchMap(cities) { cities ->
            Transformations.map(
                coreDatabase.categoryDao.getCategoriesOfActivities(coreLanguageUtils.getCurrentLanguage(), cities)
            ) { CoreResource.success(it) }
        }

    fun setData(cities: List<String>) {
        this.cities.value = cities
    }
}
