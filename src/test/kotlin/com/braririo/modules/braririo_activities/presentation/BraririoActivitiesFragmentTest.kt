/*
 * Covers the activities tab: listing the city's activities, opening one from its row, opening one
 * from a link slug, and narrowing the list by category. Each test opens the tab as the second
 * child of MainActivity's bottom navigation and waits for the recycler's adapter to fill. Request
 * counts on the shared ApiServer are snapshotted before a screen opens, so that only the requests
 * that screen makes are counted afterwards. Time is advanced by sleeping and then idling the
 * shared main looper, which lets both background threads and main-thread callbacks run.
 */
package com.braririo.modules.braririo_activities.presentation

import com.braririo.waitFor
import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.braririo.R
import com.braririo.core.app.domain.models.Status
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository
import com.braririo.modules.braririo_activity_details.presentation.BraririoActivityDetailsActivity
import com.braririo.modules.main.presentation.MainActivity
import com.braririo.modules.search_braririo_activity.presentation.BraririoActivityDetailsFromSearchActivity
import com.braririo.app.commons.navigator
import com.braririo.stubs.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The activities tab lists the app city's activities kept from the server; a row opens its
 * details; a link's slug opens them too; the filter's categories narrow the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BraririoActivitiesFragmentTest {

    /**
     * Shadow of the main looper, shared by the tests for idling a fixed span of time.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun tabListsTheCityActivitiesAndARowOpensItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        // Location permissions are granted before the main screen starts, so any check it makes
        // finds them granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The city's activities as the app fetches them from the server (in its language) and keeps them.
        val name = "Crucero por el puerto"
        var names = emptyList<String>()
        // Only SUCCESS results update names; loading or error emissions leave the previous list in
        // place.
        BraririoActivitiesRepository().getActivities(listOf("malta"))
            .observeForever { r -> if (r.status == Status.SUCCESS) names = r.data.orEmpty().map { it.name } }
        waitFor(100) { name in names }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 1 of the bottom navigation is the activities tab.
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(1).performClick()
        // single() fails unless the fragment manager holds exactly one activities fragment.
        val recycler = main.supportFragmentManager.fragments.filterIsInstance<BraririoActivitiesFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerActivities)
        waitFor(100) { (recycler.adapter?.itemCount ?: 0) > 0 }
        // The extra second of looper time lets the rows bind, so every position has a view holder
        // for the next step.
        looper.idleFor(Duration.ofSeconds(1))
        // Every position's view is read, so any unbound row fails the !!; single then requires
        // exactly one row with the expected name.
        val row = (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.tvName).text.toString() == name }

        row.performClick()
        val details = shadowOf(app).nextStartedActivity
        assertEquals(BraririoActivityDetailsActivity::class.java.name, details.component!!.className)
        // Snapshotting the count here means drop(before) keeps only the requests made by the
        // details screen.
        val before = ApiServer.shared().requests().size
        val shown = Robolectric.buildActivity(BraririoActivityDetailsActivity::class.java, details).setup().get()
        waitFor(100) { shown.findViewById<TextView>(R.id.tvName).text.isNotEmpty() }
        assertEquals(name, shown.findViewById<TextView>(R.id.tvName).text.toString())
        // Its description, prices, reviews and provider are asked for once, not on every save.
        repeat(10) { Thread.sleep(100); looper.idleFor(Duration.ofMillis(300)) }
        // Exactly one request path containing "/activity_partial/" is expected from the details
        // screen.
        assertEquals(1, ApiServer.shared().requests().drop(before).count { "/activity_partial/" in it })
    }

    @Test
    fun linkSlugOpensTheActivityDetailsWhichSettle() {
        val app = RuntimeEnvironment.getApplication()
        val before = ApiServer.shared().requests().size
        // Only the link is passed; the screen is expected to resolve the activity from its slug.
        navigator.navigateToBraririoActivityDetailsFromSearch(app, "https://www.guide-one.example/es/malta/harbour-cruise/")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BraririoActivityDetailsFromSearchActivity::class.java.name, next.component!!.className)
        val shown = Robolectric.buildActivity(BraririoActivityDetailsFromSearchActivity::class.java, next).setup().get()
        repeat(10) { Thread.sleep(100); looper.idleFor(Duration.ofMillis(300)) }
        assertEquals("Crucero por el puerto", shown.findViewById<TextView>(R.id.tvName).text.toString())
        // Once shown, the screen keeps it and asks the server for nothing more.
        val asked = ApiServer.shared().requests().drop(before).count { it.endsWith("harbour-cruise") }
        repeat(10) { Thread.sleep(100); looper.idleFor(Duration.ofMillis(300)) }
        assertEquals(asked, ApiServer.shared().requests().drop(before).count { it.endsWith("harbour-cruise") })
        // The city's list still holds it once, beside the Gozo day trip.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(1).performClick()
        val recycler = main.supportFragmentManager.fragments.filterIsInstance<BraririoActivitiesFragment>().single().requireView().findViewById<RecyclerView>(R.id.recyclerActivities)
        waitFor(100) { (recycler.adapter?.itemCount ?: 0) > 0 }
        // Exactly two items are expected, so opening the activity from the link has not added a
        // duplicate row.
        assertEquals(2, recycler.adapter!!.itemCount)
    }

    @Test
    fun filterListsTheCityCategoriesAndOneNarrowsTheList() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(1).performClick()
        val recycler = main.findViewById<RecyclerView>(R.id.recyclerActivities)
        // Waiting for exactly 2 items ensures the full list is present before the filter is
        // opened, so the later drop to 1 comes from the filter.
        waitFor(100) { (recycler.adapter?.itemCount ?: 0) == 2 }
        main.findViewById<View>(R.id.containerFilters).performClick()
        val categories = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.linearCategories)
        // Every child of the categories container is cast to CheckBox, so any other kind of view
        // there fails the test.
        val boxes = (0 until categories.childCount).map { categories.getChildAt(it) as CheckBox }
        assertEquals(listOf("Barcos", "Excursiones"), boxes.map { it.text.toString() })

        // Checking the first category, "Barcos", should leave one row.
        boxes[0].performClick()
        waitFor(100) { recycler.adapter!!.itemCount == 1 }
        // The second of looper time binds the remaining row before its view holder is read.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("Crucero por el puerto", recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString())
    }
}
