/*
 * Robolectric tests of the map tab. Each test reaches the tab from the launcher through
 * openMapTab: splash screen, a second of looper time, the main screen, then the bottom bar's map
 * item. places reads the map fragment's private ClusterManager by reflection and lists every item
 * position it shows, singly or inside a cluster, sorted so that it can be compared with positions
 * taken from the database's rows. tap turns a coordinate into a touch on the map view, using a
 * Mercator projection over the visible region. The request test counts matching lines in
 * ApiServer's shared request log before and after opening the tab.
 */
package com.braririo.modules.map_activities.presentation

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.data.db.AppDatabase
import com.braririo.core.CoreManager
import com.braririo.core.app.data.db.CoreDatabase
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.modules.guide_pages.presentation.GuidePageActivity
import com.braririo.modules.main.presentation.MainActivity
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.braririo.modules.map_filter_pages.presentation.MapFilterActivitiesFragment
import com.braririo.modules.map_filter_pages.presentation.MapFilterPagesActivity
import com.braririo.modules.splash.presentation.SplashActivity
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.braririo.stubs.server.ApiServer
import com.braririo.waitFor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.tan

/** The map tab, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapPagesAndActivitiesFragmentTest {

    private val looper = shadowOf(Looper.getMainLooper())
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tabShowsAMarkerPerPageAndActivityAndAPageMarkerOpensItsSheetWhoseSeePageOpensThePage() {
        // Both queries below filter by this language; the activities query also filters by the
        // city name resource.
        val language = CoreManager.languageUtils.getCurrentLanguage()
        var pages: List<FavouritePageModel> = emptyList()
        var activities: List<LocalActivityModel> = emptyList()
        (CoreManager.database as AppDatabase).guidePageDao.getFavouriteGuidePagesWithLocation(language).observeForever { pages = it }
        (CoreManager.database as CoreDatabase).braririoActivityDao
            .getListFavouriteActivityDetails(language, listOf(app.getString(R.string.city_name_search))).observeForever { activities = it }

        val tab = openMapTab()
        // A lambda, so each call reads the lists as they are at that moment, since the observers
        // fill them later. Activities without a location get no marker and are left out, which is
        // what makes the !! safe. LatLng has no order, so both sides are sorted by their text;
        // duplicates stay and count.
        val expected = { (pages.map { LatLng(it.latitude, it.longitude) } + activities.filter { it.hasLocation() }.map { LatLng(it.latitude!!, it.longitude!!) }).sortedBy { it.toString() } }
        waitFor(100) { pages.isNotEmpty() && activities.isNotEmpty() && places(tab) == expected() }
        assertEquals(expected(), places(tab))

        // Tap Mdina's marker (its image stands above its point): its sheet opens with its name.
        val mdina = pages.single { it.title == "Mdina" }
        // viewContentMap is the tab's MapView; tap gives the looper a second after the touch so
        // that the sheet can open.
        tap(tab.requireView().findViewById(R.id.viewContentMap), LatLng(mdina.latitude, mdina.longitude))
        assertEquals("Mdina", tab.requireView().findViewById<TextView>(R.id.tvActivityName).text.toString())
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.layoutBottomSheet).visibility)
        // The collapsed sheet shows its name row on screen.
        assertTrue(tab.requireView().findViewById<View>(R.id.tvActivityName).getGlobalVisibleRect(Rect()))

        // "See page" opens Mdina's guide page.
        tab.requireView().findViewById<View>(R.id.btnSeeMoreInfo).performClick()
        // The start is posted, so it is waited for with peek, which leaves it on the list for the
        // next line.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(GuidePageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The guide page's title fills after its data loads; the ?. chain counts a missing view as
        // not ready.
        waitFor { page.findViewById<TextView>(R.id.tvTitleBottom)?.text?.isNotEmpty() == true }
        assertEquals("Mdina", page.findViewById<TextView>(R.id.tvTitleBottom).text.toString())
    }

    @Test
    fun tabLeftOpenAsksTheServerForTheCityActivitiesOnce() {
        val path = "/activities/" + app.getString(R.string.city_name_search)
        // Counts GET lines whose text ends with the city's path, so a request with a query string
        // after the path is not counted.
        val asked = { ApiServer.shared().requests().count { it.startsWith("GET ") && it.endsWith(path) } }
        // Requests logged before this point, such as those made by earlier tests through the
        // shared server, are subtracted.
        val before = asked()
        openMapTab()
        // A few idle seconds, or until a second request comes.
        waitFor(40) { asked() > before + 1 }
        // Exactly one new request is allowed, and none fails as well: with 2 logged before and one
        // request made, asked() is 3 and the difference is 1.
        assertEquals(1, asked() - before)
    }

    @Test
    fun aCategoryOfTheMapMenuLeavesOnlyItsMarkers() {
        val language = CoreManager.languageUtils.getCurrentLanguage()
        var pages: List<FavouritePageModel> = emptyList()
        (CoreManager.database as AppDatabase).guidePageDao.getFavouriteGuidePagesWithLocation(language).observeForever { pages = it }
        val tab = openMapTab()
        // At least as many places as pages, since activity markers come on top of the page
        // markers.
        waitFor(100) { pages.isNotEmpty() && places(tab).size >= pages.size }

        tab.requireView().findViewById<View>(R.id.fabMenuMap).performClick()
        looper.idle()
        // The fab's menu is a dialog, so its categories list is read from the latest dialog.
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerCategoriesPages)
        val tourist = app.getString(R.string.category_tourist_visit)
        // Every row must be laid out, because a row without a view holder fails the !!; single()
        // then needs exactly one row titled with the tourist-visit category.
        val row = (0 until menu.adapter!!.itemCount).map { menu.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tvCategoryTitleMenuMap).text.toString() == tourist }
        row.performClick()
        val filtered = shadowOf(app).nextStartedActivity
        assertEquals(MapFilterPagesActivity::class.java.name, filtered.component!!.className)
        val screen = Robolectric.buildActivity(MapFilterPagesActivity::class.java, filtered).setup().get()
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<MapFilterActivitiesFragment>().single()
        // Only tourist-visit pages are expected; activities are not part of this list.
        val expected = pages.filter { it.categoryNumber == CategoryPageModel.TOURIST_VISIT }.map { LatLng(it.latitude, it.longitude) }.sortedBy { it.toString() }
        waitFor(100) { places(fragment) == expected }
        assertEquals(expected, places(fragment))
    }

    /** Where a map screen shows its items: each item's own marker, or the marker of the cluster holding it. */
    private fun places(map: Fragment): List<LatLng> {
        // getDeclaredField looks only at the fragment's own class, not at its parents; a field
        // that is still null, as before the map is ready, gives an empty list.
        val manager = map.javaClass.getDeclaredField("customMarkerManager").apply { isAccessible = true }.get(map) as ClusterManager<*>?
            ?: return emptyList()
        // Each cluster marker is mapped back to its Cluster through the renderer, and the
        // cluster's items give the positions hidden inside it.
        val clusters = manager.clusterMarkerCollection.markers.flatMap { (manager.renderer as DefaultClusterRenderer<*>).getCluster(it).items }
        // Example: three single markers and one cluster of four give seven positions.
        return (manager.markerCollection.markers.map { it.position } + clusters.map { it.position }).sortedBy { it.toString() }
    }

    private fun openMapTab(): MapPagesAndActivitiesFragment {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Built only so that it starts the main screen once it gets a second of looper time.
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        looper.idleFor(Duration.ofSeconds(1))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Child 3 of the bottom bar; single() fails unless exactly one map fragment is attached.
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(3).performClick()
        return main.supportFragmentManager.fragments.filterIsInstance<MapPagesAndActivitiesFragment>().single()
    }

    /** A finger tap on the map view 10 px above the point, placed by Mercator within the map's visible region. */
    private fun tap(view: MapView, point: LatLng) {
        var map: GoogleMap? = null
        view.getMapAsync { map = it }
        // The map callback is delivered through the looper, so this idle must run before map is
        // read.
        looper.idle()
        val bounds = map!!.projection.visibleRegion.latLngBounds
        // Mercator's vertical coordinate. Latitude 0 gives ln(tan(π/4)) = ln 1 = 0, and the value
        // grows faster toward the poles, so y cannot be interpolated linearly in latitude.
        val mercator = { latitude: Double -> ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) }
        // Longitude maps linearly: a point halfway between the bounds' longitudes gets x = width /
        // 2.
        val x = (point.longitude - bounds.southwest.longitude) / (bounds.northeast.longitude - bounds.southwest.longitude) * view.width
        // Measured from the top edge, where the northeast latitude lies: that edge gives 0 and the
        // southwest edge the full height. The tap is then moved 10 px up, into the marker image
        // that stands above its point.
        val y = (mercator(bounds.northeast.latitude) - mercator(point.latitude)) /
            (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) * view.height - 10
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x.toFloat(), y.toFloat(), 0))
        }
        // A second of looper time after the touch lets the marker's click handling and the sheet
        // run.
        looper.idleFor(Duration.ofSeconds(1))
    }
}
