package com.braririo.modules.map_activities.presentation

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braririo.R
import com.braririo.app.data.db.AppDatabase
import com.braririo.core.CoreManager
import com.braririo.core.app.data.db.CoreDatabase
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.modules.main.presentation.MainActivity
import com.braririo.modules.splash.presentation.SplashActivity
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.braririo.waitFor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.tan

/** Job 5: the map tab, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapPagesAndActivitiesFragmentTest {

    private val looper = shadowOf(Looper.getMainLooper())
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tabShowsAMarkerPerPageAndActivityAndAPageMarkerOpensItsSheet() {
        val language = CoreManager.languageUtils.getCurrentLanguage()
        var pages: List<FavouritePageModel> = emptyList()
        var activities: List<LocalActivityModel> = emptyList()
        (CoreManager.database as AppDatabase).guidePageDao.getFavouriteGuidePagesWithLocation(language).observeForever { pages = it }
        (CoreManager.database as CoreDatabase).braririoActivityDao
            .getListFavouriteActivityDetails(language, listOf(app.getString(R.string.city_name_search))).observeForever { activities = it }

        val tab = openMapTab()
        val expected = { (pages.map { LatLng(it.latitude, it.longitude) } + activities.filter { it.hasLocation() }.map { LatLng(it.latitude!!, it.longitude!!) }).sortedBy { it.toString() } }
        waitFor(100) { pages.isNotEmpty() && activities.isNotEmpty() && markers(tab).map { it.position }.sortedBy { it.toString() } == expected() }
        assertEquals(expected(), markers(tab).map { it.position }.sortedBy { it.toString() })

        // Tap Mdina's marker (its image stands above its point): its sheet opens with its name.
        val mdina = pages.single { it.title == "Mdina" }
        tap(tab.requireView().findViewById(R.id.viewContentMap), LatLng(mdina.latitude, mdina.longitude))
        assertEquals("Mdina", tab.requireView().findViewById<TextView>(R.id.tvActivityName).text.toString())
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.layoutBottomSheet).visibility)
    }

    private fun openMapTab(): MapPagesAndActivitiesFragment {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        looper.idleFor(Duration.ofSeconds(1))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(3).performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<MapPagesAndActivitiesFragment>().single()
    }

    /** The markers of the tab's cluster manager: one per page or activity not drawn inside a cluster. */
    private fun markers(tab: MapPagesAndActivitiesFragment): Collection<Marker> {
        val field = MapPagesAndActivitiesFragment::class.java.getDeclaredField("customMarkerManager").apply { isAccessible = true }
        return (field.get(tab) as ClusterManager<*>?)?.markerCollection?.markers.orEmpty()
    }

    /** A finger tap on the map view 10 px above the point, placed by Mercator within the map's visible region. */
    private fun tap(view: MapView, point: LatLng) {
        var map: GoogleMap? = null
        view.getMapAsync { map = it }
        looper.idle()
        val bounds = map!!.projection.visibleRegion.latLngBounds
        val mercator = { latitude: Double -> ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) }
        val x = (point.longitude - bounds.southwest.longitude) / (bounds.northeast.longitude - bounds.southwest.longitude) * view.width
        val y = (mercator(bounds.northeast.latitude) - mercator(point.latitude)) /
            (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) * view.height - 10
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x.toFloat(), y.toFloat(), 0))
        }
        looper.idleFor(Duration.ofSeconds(1))
    }
}
