/*
 * Fills the parent's nearby list with guide pages. initAdapter builds the adapter: a row tap opens
 * the page by slug and a heart tap toggles the favourite. initNearbyItemsViewModel observes the
 * view model's nearbyPages and passes each result, with the last location, to the adapter.
 * refreshNearbyItemsViewModel sends that location's coordinates as the request. The observer
 * writes to the lateinit adapter, so initAdapter has to run before any result arrives.
 */
package com.braririo.modules.nearby.presentation

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.core.modules.nearby.presentation.CoreAbsParentNearbyPageFragment
import com.braririo.kosmo.string
import com.braririo.modules.nearby.domain.NearbyPagesViewModel
import com.braririo.modules.what_to_see.domain.ToggleFavouritePageViewModel

/**
 * The guide pages near the user, nearest first: a row opens its page, its heart toggles the
 * favourite.
 */
class NearbyPagesFragment : CoreAbsParentNearbyPageFragment() {

    companion object {
        fun newInstance() = NearbyPagesFragment()
    }

    override var titleFragment: String = string(R.string.guide)

    private lateinit var adapter: NearbyPagesAdapter

    /**
     * NONE skips synchronisation, so first access must come from a single thread.
     */
    private val nearbyPagesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(NearbyPagesViewModel::class.java)
    }

    private val toggleFavouritePageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(ToggleFavouritePageViewModel::class.java)
    }

    override fun initAdapter() {
        adapter = NearbyPagesAdapter(requireContext(),
            { navigator.navigateToGuidePageFromSearch(requireContext(), it.slug) },
            {
                toggleFavouritePageViewModel.toggle(it)
                // Redraws every row so the heart shows the toggled state.
                adapter.notifyDataSetChanged()
            })
    }

    override fun getNearbyItemsAdapter(): RecyclerView.Adapter<*> = adapter

    override fun initNearbyItemsViewModel() {
        nearbyPagesViewModel.nearbyPages.observe(viewLifecycleOwner, Observer { resource ->
            val location = lastLocation
            // Rows need both data and a location; if either is missing, the list keeps what it
            // showed.
            if (resource.data != null && location != null) adapter.setData(location, resource.data!!)
            if (!resource.isLoading) {
                hideLoading()
                swipeRefreshNearby.isRefreshing = false
            }
        })
    }

    /**
     * Called only once a location is known.
     */
    override fun refreshNearbyItemsViewModel() {
        lastLocation?.let { nearbyPagesViewModel.setRequestData(it.latitude, it.longitude) }
    }

    /**
     * The view model belongs to this fragment and goes with it.
     */
    override fun forgetNearbyViewModel() {}
}
