/*
 * Robolectric tests that open the guide page screen and follow what its views start. openValletta
 * reads a menu row from the app's database by slug, builds the screen from that row's calling
 * intent and returns both, so a test can compare the screen with the row. Each test then drives
 * views by clicks or direct calls, runs the main looper's due work through the shared looper
 * shadow, and checks the intent that the application shadow recorded as started. A non-empty page
 * title is the sign, used throughout, that the page's content has loaded.
 */
package com.braririo.modules.guide_pages.presentation

import com.braririo.waitFor
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.data.db.AppDatabase
import com.braririo.core.CoreManager
import com.braririo.app.commons.navigator
import com.braririo.app.presentation.views.WebViewCollectionView
import com.braririo.modules.final_page.presentation.FinalPageActivity
import com.braririo.modules.final_page.presentation.ItemFinalPageFragment
import com.braririo.core.app.presentation.view_pagers.CustomViewPager
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.map_page_point.MapInteractiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A guide page with options shows its page and its sub-menu; a leaf option opens the final
 * pages; a page opened by slug shows that page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GuidePageActivityTest {

    /**
     * Work posted to the main looper, such as what a click sets off, runs only when a test idles
     * it through this shadow; idle() runs every task that is already due.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /** La Valeta's (or [slug]'s) menu row, read from the shipped guide, and its guide page opened with it. */
    private fun openValletta(slug: String = "https://www.guide-one.example/valletta"): Pair<MenuGuidePageModel, GuidePageActivity> {
        // Set by the observer below and null until the database delivers the row; the waitFor line
        // checks it before the !! reads it.
        var menuPage: MenuGuidePageModel? = null
        (CoreManager.database as AppDatabase).menuGuidePageDao.getMenuPageBySlug(slug)
            .observeForever { menuPage = it }
        waitFor { menuPage != null }
        // The intent carries the row itself; MainActivityTest reads such a row back under the
        // extra key KEY_MENU_PAGE.
        val intent = GuidePageActivity.getCallingIntent(RuntimeEnvironment.getApplication(), menuPage!!)
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked at once.
        return menuPage!! to Robolectric.buildActivity(GuidePageActivity::class.java, intent).setup().get()
    }

    @Test
    fun guidePageShowsItsSubMenuWhoseLeafOpensTheFinalPage() {
        val app = RuntimeEnvironment.getApplication()
        val (menuPage, activity) = openValletta()
        // Throws here if the row has no options, since the test needs the sub-menu they fill.
        val options = menuPage.options!!
        val tvTitle = activity.findViewById<TextView>(R.id.tvTitle)
        // The title is filled only once the page's data arrives, not during setup.
        waitFor { tvTitle.text.isNotEmpty() }
        assertEquals("La Valeta", tvTitle.text.toString())

        val menu = activity.findViewById<RecyclerView>(R.id.recyclerMenuInformation)
        // A tap on the toolbar title is expected to show the sub-menu; idling lets the posted show
        // and adapter update run before the checks.
        activity.findViewById<View>(R.id.tvToolbarTitle).performClick()
        looper.idle()
        assertEquals(View.VISIBLE, menu.visibility)
        // One menu row per option of the row read from the database.
        assertEquals(options.size, menu.adapter!!.itemCount)

        // Row 0 must already be laid out, or findViewHolderForAdapterPosition gives null; its tap
        // is expected to start the final pages.
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity takes the latest recorded start off the list; had nothing started,
        // it is null and the next line fails on it.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FinalPageActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun aRowOfAnExpandedSectionOpensItsFinalPage() {
        // The site root's own row: its menu's first row must be an expandable section, or the cast
        // below throws.
        val activity = openValletta("https://www.guide-one.example").second
        waitFor { activity.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        activity.findViewById<View>(R.id.tvToolbarTitle).performClick()
        looper.idle()
        val valletta = activity.findViewById<RecyclerView>(R.id.recyclerMenuInformation)
            .findViewHolderForAdapterPosition(0) as ExpandableMenuInformationViewHolder
        // Expands the section so its nested list is filled; idling lets that layout run before the
        // nested row is looked up.
        valletta.expandableMenuInformation.toggleState()
        looper.idle()
        // The first row of the nested list, not of the outer menu.
        valletta.recyclerExpandableMenuInformation.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FinalPageActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun subMenuOpenedFromAScrolledPageShowsOnScreen() {
        val activity = openValletta().second
        // The wait on the title comes before scrolling, as content that has not loaded cannot
        // scroll.
        val scroll = activity.findViewById<NestedScrollView>(R.id.nestedScrollGuidePage)
        waitFor { activity.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        // Asks for the content's full height; NestedScrollView clamps this to the largest possible
        // offset, which puts the view at the bottom of the page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        looper.idle()
        // Proves the page is taller than the 640dp screen; otherwise the visibility check below
        // would prove nothing.
        assertTrue(scroll.scrollY > 0)

        activity.findViewById<View>(R.id.tvToolbarTitle).performClick()
        looper.idle()
        // getGlobalVisibleRect is true only if some part of the menu lies on screen, so a menu
        // left at the top of a page that is scrolled to its bottom fails here.
        assertTrue(activity.findViewById<View>(R.id.recyclerMenuInformation).getGlobalVisibleRect(Rect()))
    }

    @Test
    fun thePreviewMarkerShowsItsInfoWindowWhoseTapOpensThePageMap() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openValletta().second
        // The wait is for the map preview to become visible; the extra idle runs the map's posted
        // work.
        waitFor { activity.findViewById<View>(R.id.mapContainer).visibility == View.VISIBLE }
        looper.idle()

        // The camera stands on the marker: tap its image, then the info window above it (the
        // map builds the window through the page's adapter to find it).
        val map = activity.findViewById<ViewGroup>(R.id.map).getChildAt(0)
        // The marker image's height in pixels, so that the second tap clears the image and lands
        // on the info window.
        val marker = app.resources.getDimensionPixelOffset(R.dimen.icon_meeting_point_activity_height)
        // Each pass taps that far above the map's centre: first 10 px, inside the marker image,
        // then the image height plus 10. With a map 400 px tall and a 60 px image, the taps land
        // at y 190 and then 130.
        listOf(10, marker + 10).forEach { above ->
            val time = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                // Down and up share one timestamp and one point, a tap with no movement; obtain's
                // last argument is the meta state.
                map.dispatchTouchEvent(MotionEvent.obtain(time, time, it, map.width / 2f, map.height / 2f - above, 0))
            }
            looper.idle()
        }
        // Only the last start is read: the map screen that the info window's tap opens.
        assertEquals(MapInteractiveActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun linkInThePageTextToAnOutsideSiteOpensItOutside() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openValletta().second
        val container = activity.findViewById<ViewGroup>(R.id.containerGuidePage)
        // The page's text is looked for among the container's children as a WebViewCollectionView;
        // the first one found is used.
        waitFor { container.children.any { it is WebViewCollectionView } }
        val text = container.children.filterIsInstance<WebViewCollectionView>().first()

        // A tap on a link in the page's text, as the web view hands it to its client.
        val outside = "https://www.outside.example/malta"
        // Calls the client that the web view was given, as WebView does when a link is tapped.
        shadowOf(text).webViewClient.shouldOverrideUrlLoading(text, outside)
        // The start may come later than the call, so it is waited for; peek leaves it on the list
        // for the next line.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        // An ACTION_VIEW intent with the link as its data is what lets the system hand the link to
        // another app, not to this screen.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(outside, opened.dataString)
    }

    @Test
    fun pageOpenedBySlugShowsThatPage() {
        val app = RuntimeEnvironment.getApplication()
        // A relative slug, as search and collection links hand it on; the screen completes it.
        navigator.navigateToGuidePageFromSearch(app, "valletta/st-johns-co-cathedral", false, true)
        // The recorded intent is built into GuidePageFromSearchActivity below.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(GuidePageFromSearchActivity::class.java, intent).setup().get()
        var title: TextView? = null
        waitFor {
            // Each check looks the pager and its adapter up again; any null along the chain counts
            // as not ready.
            val pager = activity.findViewById<CustomViewPager>(R.id.viewPagerItemsFinalPage)
            // instantiateItem gives the fragment for the current page; its bottom title is read.
            title = (pager?.adapter?.instantiateItem(pager, pager.currentItem) as ItemFinalPageFragment?)
                ?.view?.findViewById(R.id.tvTitleBottom)
            title?.text?.isNotEmpty() == true
        }
        // The page title for the slug, in the app's language.
        assertEquals("Concatedral de San Juan", title!!.text.toString())
    }

    @Test
    fun mdinaOpenedBySlugPagesThroughTheSitesPagesWithoutAnError() {
        val app = RuntimeEnvironment.getApplication()
        // Collects exceptions that end other threads, which would never reach the test thread; the
        // finally puts the old handler back so later tests keep it.
        val thrown = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            // A top-level page: its pager holds the site root's options.
            navigator.navigateToGuidePageFromSearch(app, "mdina", false, true)
            val activity = Robolectric.buildActivity(GuidePageFromSearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // Paging can start only once the pager has an adapter.
            waitFor { activity.findViewById<CustomViewPager>(R.id.viewPagerItemsFinalPage)?.adapter != null }
            val pager = activity.findViewById<CustomViewPager>(R.id.viewPagerItemsFinalPage)
            // Each index is made current so the pager builds that page, then its fragment is taken
            // and waited on until it shows a title.
            val titles = (0 until pager.adapter!!.count).map { i ->
                pager.currentItem = i
                val page = pager.adapter!!.instantiateItem(pager, i) as ItemFinalPageFragment
                waitFor { page.view?.findViewById<TextView>(R.id.tvTitleBottom)?.text?.isNotEmpty() == true }
                page.view?.findViewById<TextView>(R.id.tvTitleBottom)?.text.toString()
            }
            // Three pages, in the pager's order.
            assertEquals(listOf("La Valeta", "Mdina", "Gozo"), titles)
            // An exception on another thread while paging fails the test here, even when every
            // title was read.
            assertEquals(emptyList<Throwable>(), thrown)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
