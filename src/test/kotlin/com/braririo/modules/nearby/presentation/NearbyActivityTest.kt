/*
 * Robolectric test of the near-me screen. Location permissions are granted, the screen is built,
 * one draw is dispatched and a GPS fix is simulated at a point in Valletta. The
 * NearbyPagesFragment's list is then checked for its row count, its first two rows and the screen
 * its first row starts.
 */
package com.braririo.modules.nearby.presentation

import com.braririo.waitFor
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.modules.guide_pages.presentation.GuidePageFromSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Near me lists the guide pages nearest first from the user's location; a row opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NearbyActivityTest {

    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun pagesAreListedNearestFirstAndARowOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the screen is built, so the screen finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(NearbyActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        // Robolectric never draws: one draw lets the shown tab start tracking, then the device
        // reports where the user stands.
        activity.window.decorView.viewTreeObserver.dispatchOnDraw()
        looper.idleFor(Duration.ofSeconds(1))
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // simulateLocation hands the fix to the listeners registered with the location manager;
        // its time is set to now.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.8989; longitude = 14.5146; time = System.currentTimeMillis()
        })
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<NearbyPagesFragment>().single()
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerNearby)
        // A missing adapter counts as no rows; the second of looper time that follows lets the
        // rest of the list settle.
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        looper.idleFor(Duration.ofSeconds(1))
        // The shipped guide's six pages, from Valletta where the user stands.
        assertEquals(6, recycler.adapter!!.itemCount)
        // Nearest first: the user's point gives La Valeta first, then the co-cathedral.
        val first = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("La Valeta", first.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Concatedral de San Juan", recycler.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.tvName).text.toString())

        first.performClick()
        val next = shadowOf(app).nextStartedActivity
        // Rows are expected to open pages through the search page screen, not through
        // GuidePageActivity.
        assertEquals(GuidePageFromSearchActivity::class.java.name, next.component!!.className)
    }
}
