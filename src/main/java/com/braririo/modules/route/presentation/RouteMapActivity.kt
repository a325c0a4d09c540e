/*
 * Shows a route map screen for one destination. getCallingIntent stores the destination as a
 * Serializable extra, and setup reads it back, gives it to a new RouteMapFragment and places that
 * fragment in the layout's container. setupRouteMapFragment must run before initRouteMapFragment,
 * because the lateinit fragment field is set in the first and read in the second.
 */
package com.braririo.modules.route.presentation

import android.content.Context
import android.content.Intent
import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.modules.map_activities.presentation.MapItem
import java.io.Serializable

class RouteMapActivity : BaseActivity() {

    companion object {

        private val KEY_DESTINATION = "KEY_DESTINATION"

        fun getCallingIntent(
            context: Context,
            destination: MapItem<*>
        ): Intent {
            val intent = Intent(context, RouteMapActivity::class.java)
            // The cast throws ClassCastException when the given MapItem does not implement
            // Serializable, so only serializable items can be passed.
            intent.putExtra(KEY_DESTINATION, destination as Serializable)
            return intent
        }
    }

    private lateinit var routeMapFragment: RouteMapFragment

    override fun setup() {
        setupRouteMapFragment()
        initRouteMapFragment()
    }

    private fun setupRouteMapFragment() {
        routeMapFragment = RouteMapFragment()
        routeMapFragment.setDestinaion(obtainDestination())
    }

    private fun initRouteMapFragment() {
        setFragment(R.id.containerRouteMapFragment, routeMapFragment)
    }

    private fun obtainDestination(): MapItem<*> {
        return getExtra(KEY_DESTINATION) as MapItem<*>
    }

    override val activityLayout: Int get() {
        return R.layout.activity_route_map
    }
}
