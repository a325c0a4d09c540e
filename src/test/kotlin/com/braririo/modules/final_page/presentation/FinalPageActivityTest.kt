/*
 * Checks that the final pages pager opens on the option it was given, with the previous and next
 * option titles shown around it, and that the page at that position shows the option's title. The
 * parent guide page and its options are read from the database by slug, and the activity is
 * started with the parent and its second option.
 */
package com.braririo.modules.final_page.presentation

import com.braririo.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.braririo.R
import com.braririo.app.data.db.AppDatabase
import com.braririo.core.CoreManager
import com.braririo.core.app.presentation.view_pagers.CustomViewPager
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The final pages pager opens at the chosen option, names its neighbours and shows that page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FinalPageActivityTest {

    /**
     * Shadow of the main looper, idled once after setup so the pager and the titles around it are
     * set.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun pagerOpensAtTheSelectedOptionBetweenItsNeighbours() {
        val app = RuntimeEnvironment.getApplication()
        var parent: MenuGuidePageModel? = null
        (CoreManager.database as AppDatabase).menuGuidePageDao.getMenuPageBySlug("https://www.guide-one.example/valletta")
            .observeForever { parent = it }
        waitFor { parent != null }
        // The options list needs at least two entries, since options[1] is the one opened.
        val options = parent!!.options!!

        // The second option, at index 1, is opened, so it has a previous option and may have a
        // next one.
        val activity = Robolectric.buildActivity(
            FinalPageActivity::class.java, FinalPageActivity.getCallingIntent(app, parent!!, options[1])
        ).setup().get()
        looper.idle()

        val pager = activity.findViewById<CustomViewPager>(R.id.viewPagerItemsFinalPage)
        // The pager holds one page per option.
        assertEquals(options.size, pager.adapter!!.count)
        // The current item equals the index of the chosen option, 1.
        assertEquals(1, pager.currentItem)
        assertEquals(options[0].title, activity.findViewById<TextView>(R.id.tvPreviousItemFinalPage).text.toString())
        val next = activity.findViewById<View>(R.id.containerNextItemFinalPage)
        // With three or more options the next title is options[2]; with exactly two there is no
        // next option, and its container is expected to be INVISIBLE rather than GONE.
        if (options.size > 2) {
            assertEquals(options[2].title, activity.findViewById<TextView>(R.id.tvNextItemFinalPage).text.toString())
        } else assertEquals(View.INVISIBLE, next.visibility)

        // The position-1 fragment is obtained from the adapter, and its view must exist for
        // requireView to succeed.
        val page = (pager.adapter!!.instantiateItem(pager, 1) as ItemFinalPageFragment).requireView()
        val title = page.findViewById<TextView>(R.id.tvTitleBottom)
        // The page title is filled asynchronously, so the test waits for non-empty text.
        waitFor { title.text.isNotEmpty() }
        assertEquals(options[1].title, title.text.toString())
    }
}
