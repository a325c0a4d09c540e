/*
 * Fills the core favourites screen with activities. The widgets are looked up by id in the current
 * view on every read. Adapter taps go either to the navigator or to the toggle view model. The
 * toggle view model's favouriteActivities LiveData drives both the list and the choice between the
 * list and the empty panel. The view getters use view!!, so reading one while the fragment has no
 * view throws a NullPointerException.
 */
package com.braririo.modules.favourites.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.core.app.domain.models.Status
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.favourites.presentation.CoreFavouritesFragment
import com.braririo.core.modules.location_activity.data.CoreLocationActivityModel
import com.braririo.kosmo.lazyViewModel
import com.braririo.kosmo.of
import com.braririo.kosmo.string
import com.braririo.modules.favourites.domain.ToggleFavouriteActivityViewModel

/**
 * The favourites tab of activities: a tap opens the activity, the heart removes it; with none, the
 * button asks the favourites screen to open the activities.
 */
class FavouriteActivitiesFragment : CoreFavouritesFragment() {

    companion object {
        fun newInstance() = FavouriteActivitiesFragment()
    }

    /**
     * Lazy, so requireContext is called only when the adapter is first used, by which time the
     * fragment must be attached.
     */
    override val adapter: FavouriteActivitiesAdapter by lazy { FavouriteActivitiesAdapter(requireContext()) }
    override val toggleFavouriteViewModel: ToggleFavouriteActivityViewModel by lazyViewModel()
    /**
     * A getter rather than a stored field, so after the view is recreated it finds the new widget
     * instead of holding on to the old one.
     */
    override val swipeFavourites: SwipeRefreshLayout get() = R.id.swipeFavourites.of<SwipeRefreshLayout>(view!!)
    override val nestedEmptyFavourites: ViewGroup get() = R.id.nestedEmptyFavourites.of<ViewGroup>(view!!)
    override val containerFavourites: CoordinatorLayout get() = R.id.containerFavourites.of<CoordinatorLayout>(view!!)
    override val recyclerFavourites: RecyclerView get() = R.id.recyclerFavourites.of<RecyclerView>(view!!)
    override val btnEmpty: Button get() = R.id.btnEmpty.of<Button>(view!!)

    override var titleFragment: String = string(R.string.activities)

    override fun onCreateFragment() {
        withViews(R.layout.fragment_favourites)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        super.setupLayout(view, layoutInflater, permissionsReady)
        R.id.tvEmptyFavourites.of<TextView>(view).setText(R.string.favourites_activities_empty)
        btnEmpty.setText(R.string.favourites_see_activities)
        // With the as? cast, the tap does nothing when the fragment sits in any activity other
        // than FavouritesActivity.
        btnEmpty.setOnClickListener { (activity as? FavouritesActivity)?.navigateActivities() }
    }

    override fun initAdapter() {
        adapter.setListener(object : FavouriteActivitiesAdapter.Listener {
            override fun onClick(model: LocalActivityModel) {
                navigator.navigateToBraririoActivityDetails(requireContext(), model)
            }

            override fun onFavourite(model: LocalActivityModel) {
                // The list is not edited here. It changes only when favouriteActivities emits
                // again after the toggle reaches the database.
                toggleFavouriteViewModel.toggle(model)
            }
        })
    }

    override fun observeFavourites() {
        // Observed once; the list follows the database after each toggle.
        if (toggleFavouriteViewModel.favouriteActivities.hasObservers()) {
            // A repeat call while the current view's observer is still attached only ends the
            // refresh spinner. LiveData drops that observer when the view is destroyed, so a new
            // view registers again.
            swipeFavourites.isRefreshing = false
            return
        }
        toggleFavouriteViewModel.favouriteActivities.observe(viewLifecycleOwner, Observer { resource ->
            swipeFavourites.isRefreshing = false
            // Loading and error results only stop the spinner; the list and the empty panel keep
            // whatever they last showed.
            if (resource.status != Status.SUCCESS) return@Observer
            // Null data, or a null favorites list, is treated as no favourites.
            val favourites = resource.data?.favorites.orEmpty()
            // The adapter takes location models, so each activity is wrapped with 0.0 as its
            // second constructor value.
            adapter.setData(favourites.map { CoreLocationActivityModel(it, 0.0) })
            if (favourites.isEmpty()) showEmptyFavourites() else showFavouritesContainer()
        })
    }
}
