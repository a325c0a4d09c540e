/*
 * Base fragment for a page that lists nearby items, leaving the adapter and view model to
 * subclasses through five abstract hooks. setupLayout shows the loading state and wires
 * pull-to-refresh. It then sets up the recycler, calling initAdapter before getNearbyItemsAdapter,
 * wires the permission button, and only then calls initNearbyItemsViewModel. Later location
 * updates, resumes and pulls reload through refreshNearbyItemsViewModel, but only once
 * lastLocation is set and the fragment has an activity. The location permission callbacks toggle
 * the no-location panel, and onDestroyView releases the view model before the view is torn down.
 */
package com.braririo.core.modules.nearby.presentation

import android.Manifest
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braririo.core.R
import com.braririo.core.app.commons.extensions.gone
import com.braririo.core.app.commons.extensions.show
import com.braririo.core.app.commons.permissions.PermissionModel
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.of

abstract class CoreAbsParentNearbyPageFragment : CoreBaseFragment() {

    /**
     * Containers
     */
    private val containerErrors: ViewGroup get() = of(R.id.containerErrors, view!!)
    /**
     * These lookups dereference the fragment's view. They must be read only while the
     * view exists.
     */
    private val containerNotLocation: ViewGroup get() = of(R.id.containerNotLocation, view!!)

    /**
     * Recycler
     */
    protected val recyclerNearby: RecyclerView get() = of(R.id.recyclerNearby, view!!)

    /**
     * Buttons
     */
    private val btnAllowLocationPermission: Button get() = of(R.id.btnAllowLocationPermission, view!!)

    /**
     * Pull refresh
     */
    protected val swipeRefreshNearby: SwipeRefreshLayout get() = of(R.id.swipeRefreshNearby, view!!)

    /**
     * Current Location
     */
    protected var lastLocation: Location? = null

    override fun onCreateFragment() {
        withViews(R.layout.fragment_pages_nearby)

        withPermissions(
            PermissionModel(Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionModel(Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    override fun onResume() {
        super.onResume()
        refreshNearbyItems()
    }

    override fun setupLayout(
        view: View,
        layoutInflater: LayoutInflater,
        permissionsReady: Boolean
    ) {
        // Loading stays visible until one of the permission callbacks below hides it; no other
        // code in this class hides it.
        showLoading()
        initSwipeRefreshLayout()
        initRecyclerNearbyActivities()
        initBtnAllowLocationPermission()
        initNearbyItemsViewModel()
    }

    override fun locationChanged(location: Location) {
        super.locationChanged(location)
        lastLocation = location
        refreshNearbyItems()
    }

    override fun grantedPermissions(
        optional: List<PermissionModel>,
        needed: List<PermissionModel>
    ) {
        super.grantedPermissions(optional, needed)
        // Only a location permission in the optional list changes the UI. Grants of other
        // permissions leave the panel and the loader as they are.
        optional.firstOrNull { it.isLocation() }?.let {
            containerNotLocation.gone()
            hideLoading()
        }
    }

    override fun missingPermissions(optional: List<PermissionModel>, needed: List<PermissionModel>) {
        super.missingPermissions(optional, needed)
        optional.firstOrNull { it.isLocation() }?.let {
            containerNotLocation.show()
            hideLoading()
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while the view lookups above still work.
        forgetNearbyViewModel()
        super.onDestroyView()
    }

    /**
     * Init. pull-to-refresh to reload all list's items.
     */
    private fun initSwipeRefreshLayout() {
        swipeRefreshNearby.setColorSchemeResources(R.color.colorPrimary)

        swipeRefreshNearby.setOnRefreshListener {
            refreshNearbyItems()
            // With no location nothing reloads, so the spinner is stopped here. When a reload does
            // start, this class never clears isRefreshing itself.
            if (!hasLocation()) swipeRefreshNearby.isRefreshing = false
        }
    }

    /**
     * Refresh the nearby items when a location is known.
     */
    private fun refreshNearbyItems() {
        // When called from onResume before any location has arrived, this does nothing, and the
        // first load waits for locationChanged.
        if (hasLocation()) {
            containerNotLocation.gone()
            showLoading()
            refreshNearbyItemsViewModel()
        }
    }

    private fun hasLocation() = lastLocation != null && activity != null

    /**
     * Config. recycler.
     */
    private fun initRecyclerNearbyActivities() {
        initAdapter()
        recyclerNearby.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerNearby.adapter = getNearbyItemsAdapter()
    }

    /**
     * Listener to ask for location permission again.
     */
    private fun initBtnAllowLocationPermission() {
        btnAllowLocationPermission.setOnClickListener {

            when (it) {
                is Button -> verifyPermissions()
            }

        }
    }

    /**
     * initAdapter must leave an adapter ready, because initRecyclerNearbyActivities reads
     * getNearbyItemsAdapter right after calling it.
     */
    abstract fun initAdapter()
    abstract fun initNearbyItemsViewModel()
    abstract fun forgetNearbyViewModel()
    abstract fun refreshNearbyItemsViewModel()
    abstract fun getNearbyItemsAdapter(): RecyclerView.Adapter<*>

}
