/*
 * Marks an activity as a favourite from the activities tab and a guide page as a favourite from
 * its final page, then opens the favourites screen and reads both of its tabs. The guide page
 * comes from the app database by slug, and its first option opens the final page. A local helper
 * reads each favourites tab's recycler; it is called on the pages tab first and on the activities
 * tab after that tab is clicked, because only the tab in front fills its list.
 */
package com.braririo.modules.favourites.presentation

import com.braririo.waitFor
import android.Manifest
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.app.data.db.AppDatabase
import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.view_pagers.CustomViewPager
import com.braririo.modules.braririo_activities.presentation.BraririoActivitiesFragment
import com.braririo.modules.final_page.presentation.FinalPageActivity
import com.braririo.modules.final_page.presentation.ItemFinalPageFragment
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.main.presentation.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** An activity marked on the activities tab and a page marked on its final page are listed in the favourites' tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FavouritesActivityTest {

    /**
     * Shadow of the main looper, used to give fixed spans of time to binding and saving.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun markedActivityAndPageAreListedInFavourites() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // An activity marked on the activities tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Child 1 of the bottom navigation is the activities tab.
        main.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(1).performClick()
        val activities = main.supportFragmentManager.fragments.filterIsInstance<BraririoActivitiesFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerActivities)
        waitFor(100) { (activities.adapter?.itemCount ?: 0) > 0 }
        // A second of looper time lets the rows bind, so position 0 has a view holder.
        looper.idleFor(Duration.ofSeconds(1))
        val row = activities.findViewHolderForAdapterPosition(0)!!.itemView
        // The row's name is kept so the favourites list can be compared with it later.
        val activityName = row.findViewById<TextView>(R.id.tvName).text.toString()
        row.findViewById<ImageView>(R.id.imgFavoriteBraririoActivity).performClick()

        // A page marked on its final page.
        var parent: MenuGuidePageModel? = null
        (CoreManager.database as AppDatabase).menuGuidePageDao.getMenuPageBySlug("https://www.guide-one.example/valletta")
            .observeForever { parent = it }
        waitFor { parent != null }
        // The first option of that page is opened and marked, and its title is what the pages tab
        // should list.
        val option = parent!!.options!![0]
        val finalPage = Robolectric.buildActivity(
            FinalPageActivity::class.java, FinalPageActivity.getCallingIntent(app, parent!!, option)
        ).setup().get()
        val pager = finalPage.findViewById<CustomViewPager>(R.id.viewPagerItemsFinalPage)
        // instantiateItem asks the pager's adapter for the position-0 fragment; requireView fails
        // if that fragment has no view yet.
        val page = (pager.adapter!!.instantiateItem(pager, 0) as ItemFinalPageFragment).requireView()
        waitFor { page.findViewById<TextView>(R.id.tvTitleBottom).text.isNotEmpty() }
        page.findViewById<ImageView>(R.id.imgFavouriteItemFinalPageWhite).performClick()
        // A second of looper time lets the favourite mark finish before the favourites screen is
        // opened.
        looper.idleFor(Duration.ofSeconds(1))

        // The navigator starts the favourites screen from main, and the intent is taken from the
        // application's shadow.
        navigator.navigateToFavourites(main)
        val favourites = Robolectric.buildActivity(FavouritesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Finds the one fragment of the given class, waits for its list to fill, gives it half a
        // second to bind, then returns the name of every row in order.
        fun names(fragment: Class<*>): List<String> {
            val recycler = favourites.supportFragmentManager.fragments.single { fragment.isInstance(it) }
                .requireView().findViewById<RecyclerView>(R.id.recyclerFavourites)
            waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
            looper.idleFor(Duration.ofMillis(500))
            return (0 until recycler.adapter!!.itemCount).map {
                recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString()
            }
        }
        // The pages tab is read first because it is the tab in front when the screen opens.
        assertEquals(listOf(option.title), names(FavouritesPagesFragment::class.java))
        // Only the tab in front is resumed (and observes its list): the activities tab is the second.
        favourites.findViewById<TabLayout>(R.id.tabFavourites).getTabAt(1)!!.view.performClick()
        assertEquals(listOf(activityName), names(FavouriteActivitiesFragment::class.java))
    }
}
