/*
 * Base for search screens. A subclass gives the layout and the query text; this class fills the
 * toolbar, feeds the results from its arguments into one SearchAdapter, and routes taps through
 * the app's navigator. The subclass reaches the adapter through getSearchAdapter to attach it to
 * its own list, and can add onSearchItemTouchListener to that list. The response and the adapter
 * are both built lazily on first use and kept for the fragment's life.
 */
package com.braririo.app.presentation.fragments

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.hideKeyboard
import com.braririo.kosmo.on
import com.braririo.kosmo.onClick
import com.braririo.kosmo.string
import com.braririo.modules.guide_pages.domain.models.SearchResult
import com.braririo.modules.main.domain.SearchResponse
import com.braririo.modules.main.presentation.SearchAdapter

/**
 * Search results under a toolbar that shows the query. The results come in the arguments under
 * KEY_SEARCH_RESPONSE (destinations, then activities); a tapped destination opens its guide page
 * and a tapped activity its details. The layout of getContentView() holds imgBack and
 * tvToolbarTitle.
 */
abstract class BaseSearchToolbarFragment : CoreBaseFragment() {

    companion object {
        private const val KEY_SEARCH_RESPONSE = "KEY_SEARCH_RESPONSE"
    }

    /**
     * Null when there are no arguments or the key is missing; the list then stays empty because
     * setupLayout skips setData. The cast throws if the key holds some other Serializable.
     */
    private val searchResponse: SearchResponse? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable(KEY_SEARCH_RESPONSE) as SearchResponse?
    }

    /**
     * Renamed for the JVM so the delegated property's generated getter does not clash with
     * getSearchAdapter() below.
     */
    @get:JvmName("searchAdapterValue")
    private val searchAdapter: SearchAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SearchAdapter(context, object : SearchAdapter.Listener {
            override fun onClick(position: SearchResult) {
                // A result counts as an activity only when the response's activity list contains
                // it (by equals). Anything else opens as a guide page, and so does every result
                // when searchResponse is null.
                val isActivity = searchResponse?.activities?.getData()?.contains(position) == true
                if (isActivity) navigator.navigateToBraririoActivityDetailsFromSearch(requireContext(), position.slug)
                else navigator.navigateToGuidePageFromSearch(requireContext(), position.slug)
            }
        })
    }

    protected abstract fun getContentView(): Int

    protected abstract fun getQuery(): String

    override fun onCreateFragment() {
        withViews(getContentView())
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        R.id.tvToolbarTitle.on<TextView>(view).text = getQuery()
        R.id.imgBack.onClick(view) { activity?.onBackPressed() }

        // Runs on each layout setup, rebuilding the two sections from the cached response, so a
        // recreated view shows them again.
        searchResponse?.let {
            searchAdapter.setData(listOf(
                Pair(R.string.destinations.string(), it.destinations),
                Pair(R.string.activities.string(), it.activities)
            ))
        }
    }

    protected fun getSearchAdapter(): SearchAdapter = searchAdapter

    /** Touching the results closes the keyboard; the touch itself goes on to the list. */
    protected fun onSearchItemTouchListener(): RecyclerView.OnItemTouchListener =
        object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Acts on ACTION_DOWN only, so the keyboard is hidden once per touch rather than
                // on every move.
                if (e.action == MotionEvent.ACTION_DOWN) activity?.hideKeyboard()
                return false
            }
        }
}
