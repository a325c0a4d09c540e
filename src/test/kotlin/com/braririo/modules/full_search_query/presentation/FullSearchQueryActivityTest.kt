/*
 * Opens the full search results through the navigator with a prepared SearchResponse and checks
 * that the results are listed as groups, each group under a header. It then clicks one result from
 * each group and checks which screen that result starts. The results list alternates header rows
 * and result rows, so the positions clicked depend on that order.
 */
package com.braririo.modules.full_search_query.presentation

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.modules.guide_pages.domain.models.GroupedSearch
import com.braririo.modules.guide_pages.domain.models.SearchResult
import com.braririo.modules.guide_pages.presentation.GuidePageFromSearchActivity
import com.braririo.modules.main.domain.SearchResponse
import com.braririo.modules.search_braririo_activity.presentation.BraririoActivityDetailsFromSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The full search results, opened as the navigator opens them; a result opens its page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FullSearchQueryActivityTest {

    /**
     * A concrete SearchResult built from a name and a slug, so the test can fill the response's
     * groups.
     */
    class Result(name: String, slug: String) : SearchResult(name, slug)

    @Test
    fun resultsAreGroupedAndEachOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        /**
         * The groups' counts, 3 and 1, are set separately from their result lists, which hold one
         * result each.
         */
        val response = SearchResponse().apply {
            destinations = GroupedSearch(3, listOf(Result("Mdina", "/es/malta/mdina")))
            activities = GroupedSearch(1, listOf(Result("Harbour cruise", "/es/malta/harbour-cruise")))
        }
        /**
         * The navigator starts the screen from the query and the response, and the intent is read
         * from the application's shadow.
         */
        navigator.navigateToFullSearchQuery(app, "port", response)
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(FullSearchQueryActivity::class.java, intent).setup().get()
        /**
         * Idling the main looper lets the title and list bind before they are read.
         */
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("port", screen.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        val recycler = screen.findViewById<RecyclerView>(R.id.recyclerViewFullSearch)
        /**
         * Every position is read, header rows included, since both kinds show their text in
         * tvTitle.
         */
        val rows = (0 until recycler.adapter!!.itemCount).map {
            recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        /**
         * Headers use the group's count and not the length of its list: destinations with count 3
         * and one result show "Destinations (3)" above the single "Mdina" row.
         */
        assertEquals(listOf("Destinations (3)", "Mdina", "Activities (1)", "Harbour cruise"), rows)

        /**
         * Position 1 is the destination result, which opens a guide page from search;
         * nextStartedActivity removes that intent, so the next check sees only the intent from the
         * second click.
         */
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.containerItemGuide).performClick()
        assertEquals(GuidePageFromSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        /**
         * Position 3 is the activity result, which opens the activity details from search.
         */
        recycler.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<android.view.View>(R.id.containerItemGuide).performClick()
        assertEquals(BraririoActivityDetailsFromSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
