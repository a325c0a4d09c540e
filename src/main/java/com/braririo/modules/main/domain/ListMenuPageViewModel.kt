/*
 * Holds the selected parent menu slug and turns each new selection into a fresh database query for
 * its child pages. Observers of listMenuPage always see the results of the latest accepted slug.
 */
package com.braririo.modules.main.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.braririo.app.domain.view_models.BaseKtViewModel
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.main.data.MenuPageRepository

class ListMenuPageViewModel : BaseKtViewModel() {

    private val repository = MenuPageRepository()
    private val parentMenuSelectedMutable = MutableLiveData<String>()

    /**
     * Built in the initializer, so parentMenuSelectedMutable must be declared above this line or
     * switchMap would receive null.
     */
    val listMenuPage = init()

    private fun init(): LiveData<CoreResource<List<MenuGuidePageModel>>> {
        return Transformations.switchMap(parentMenuSelectedMutable) {
            val response = repository.getMenuPageList(it)
            response
        }
    }

    fun setMenuPageSelected(slug: String?) {
        // Null or empty slugs are ignored, leaving the previous query and its results in place.
        if (slug != null && slug.isNotEmpty()) parentMenuSelectedMutable.value = slug
    }

}
