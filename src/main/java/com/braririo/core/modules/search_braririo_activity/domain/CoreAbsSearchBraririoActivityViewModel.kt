/*
 * Loads an activity by slug: setSlug updates a LiveData, and activity switches to the repository's
 * lookup for the newest slug, so earlier lookups stop reaching observers.
 */
package com.braririo.core.modules.search_braririo_activity.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.app.domain.view_models.CoreBaseKtViewModel
import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.favourites.data.LocalActivityModel

abstract class CoreAbsSearchBraririoActivityViewModel: CoreBaseKtViewModel() {

    internal val slug = MutableLiveData<String>()
    val activity: LiveData<CoreResource<LocalActivityModel>> = Transformations.switchMap(slug) {
        getRepository().getActivityBySlug(it)
    }

    fun setSlug(slug: String) {
        this.slug.value = slug
    }

    /**
     * This is called again on every slug change to get the repository that serves the lookup.
     */
    abstract fun getRepository(): CoreAbsBraririoActivitiesRepository
}
