/*
 * Fills the core favourites screen with guide pages. Widgets are found by id in the current view
 * on each read, through view!!, so a read without a view throws. A tap on a row opens the page by
 * its slug. The heart hands the page model to ToggleFavouritePageViewModel, whose favouritePages
 * LiveData then sets the list and decides whether the empty panel shows.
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
import com.braririo.core.modules.favourites.presentation.CoreFavouritesFragment
import com.braririo.kosmo.lazyViewModel
import com.braririo.kosmo.of
import com.braririo.kosmo.string
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.braririo.modules.what_to_see.domain.ToggleFavouritePageViewModel

/**
 * The favourites tab of guide pages: a tap opens the page, the heart removes it; with none, the
 * button asks the favourites screen to open the guide.
 */
class FavouritesPagesFragment : CoreFavouritesFragment() {

    companion object {
        fun newInstance() = FavouritesPagesFragment()
    }

    /**
     * Lazy so requireContext runs only on first use, once the fragment is attached.
     */
    override val adapter: FavouritePagesAdapter by lazy { FavouritePagesAdapter(requireContext()) }
    override val toggleFavouriteViewModel: ToggleFavouritePageViewModel by lazyViewModel()
    override val swipeFavourites: SwipeRefreshLayout get() = R.id.swipeFavourites.of<SwipeRefreshLayout>(view!!)
    override val nestedEmptyFavourites: ViewGroup get() = R.id.nestedEmptyFavourites.of<ViewGroup>(view!!)
    override val containerFavourites: CoordinatorLayout get() = R.id.containerFavourites.of<CoordinatorLayout>(view!!)
    override val recyclerFavourites: RecyclerView get() = R.id.recyclerFavourites.of<RecyclerView>(view!!)
    override val btnEmpty: Button get() = R.id.btnEmpty.of<Button>(view!!)

    override var titleFragment: String = string(R.string.favourites_pages)

    override fun onCreateFragment() {
        withViews(R.layout.fragment_favourites)
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        super.setupLayout(view, layoutInflater, permissionsReady)
        R.id.tvEmptyFavourites.of<TextView>(view).setText(R.string.favourites_pages_empty)
        btnEmpty.setText(R.string.favourites_see_guide)
        // If the host is not FavouritesActivity, the as? cast yields null and the tap does
        // nothing.
        btnEmpty.setOnClickListener { (activity as? FavouritesActivity)?.navigatePages() }
    }

    override fun initAdapter() {
        adapter.setListener(object : FavouritePagesAdapter.Listener {
            override fun onClick(model: FavouritePageModel) {
                // Only the slug is passed on; the page is opened through the search route, which
                // loads the rest itself.
                navigator.navigateToGuidePageFromSearch(requireContext(), model.slug)
            }

            override fun onFavourite(page: FavouritePageModel) {
                // The adapter is not changed here. The row goes away only when favouritePages
                // emits the updated table.
                toggleFavouriteViewModel.toggle(page)
            }
        })
    }

    override fun observeFavourites() {
        // Observed once; the list follows the database after each toggle.
        if (toggleFavouriteViewModel.favouritePages.hasObservers()) {
            // While the current view's observer is attached, a repeat call only stops the spinner;
            // a recreated view has lost its observer and registers a new one.
            swipeFavourites.isRefreshing = false
            return
        }
        toggleFavouriteViewModel.favouritePages.observe(viewLifecycleOwner, Observer { resource ->
            swipeFavourites.isRefreshing = false
            // Any status other than SUCCESS leaves the current list or empty panel on screen.
            if (resource.status != Status.SUCCESS) return@Observer
            // Pages go to the adapter unwrapped, unlike the activities tab; null data counts as an
            // empty list.
            val pages = resource.data.orEmpty()
            adapter.setData(pages)
            if (pages.isEmpty()) showEmptyFavourites() else showFavouritesContainer()
        })
    }
}
