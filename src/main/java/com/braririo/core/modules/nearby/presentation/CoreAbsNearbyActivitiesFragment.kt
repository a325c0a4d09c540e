package com.braririo.core.modules.nearby.presentation

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.domain.CoreToggleFavouriteActivityViewModel
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel

/**
 * Nearby page listing activities: a row opens the activity's details, its heart toggles the
 * favourite, and each result of the nearby view model fills the list with distances from the last
 * location.
 */
abstract class CoreAbsNearbyActivitiesFragment : CoreAbsParentNearbyPageFragment() {

    private val toggleFavouriteActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(CoreToggleFavouriteActivityViewModel::class.java)
    }

    abstract fun navigateBraririoActivityDetails(it: LocalActivityModel)

    abstract fun getNearbyActivitiesAdapter(): CoreNearbyActivitiesAdapter

    override fun getNearbyItemsAdapter(): RecyclerView.Adapter<*> = getNearbyActivitiesAdapter()

    open fun onClickItemAdapter(braririoActivity: LocalActivityModel) {
        navigateBraririoActivityDetails(braririoActivity)
    }

    /**
     * The toggle flips the row's model at once, so the list is redrawn straight away.
     */
    open fun onFavouriteItemAdapter(braririoActivity: LocalActivityModel) {
        toggleFavouriteActivityViewModel.toggle(braririoActivity)
        getNearbyActivitiesAdapter().notifyDataSetChanged()
    }

    /**
     * Shows the activities a result carries; loading ends once the result is no longer loading.
     */
    fun observeNearbyActivitiesViewModel(resource: CoreResource<List<*>>) {
        resource.data?.let { activities ->
            getNearbyActivitiesAdapter().setData(lastLocation, activities.filterIsInstance<CoreLocationActivityModel>())
        }
        if (!resource.isLoading) {
            hideLoading()
            swipeRefreshNearby.isRefreshing = false
        }
    }
}
