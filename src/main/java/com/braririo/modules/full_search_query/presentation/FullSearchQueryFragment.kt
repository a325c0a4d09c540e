/*
 * Shows search results below the shared search toolbar. newInstance stores the query and the
 * SearchResponse in the fragment arguments, and getQuery reads the query back for the base class.
 * setupLayout wires the results list to the adapter and touch listener that the base class
 * supplies. onCreate turns on options-menu participation for the fragment.
 */
package com.braririo.modules.full_search_query.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.presentation.fragments.BaseSearchToolbarFragment
import com.braririo.modules.main.domain.SearchResponse

class FullSearchQueryFragment : BaseSearchToolbarFragment() {


    companion object {
        private const val KEY_QUERY = "KEY_QUERY"
        private const val KEY_SEARCH_RESPONSE = "KEY_SEARCH_RESPONSE"

        fun newInstance(query: String, searchResponse: SearchResponse): FullSearchQueryFragment {

            return FullSearchQueryFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_QUERY, query)
                    putSerializable(KEY_SEARCH_RESPONSE, searchResponse)
                }
            }
        }
    }


    /**
     * The view is looked up lazily from the fragment's view without locking. It must first be read
     * on the main thread after the view exists, and afterwards it keeps returning the view found
     * on that first read.
     */
    private val recyclerViewFullSearch: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<RecyclerView>(R.id.recyclerViewFullSearch) }

    override fun getContentView(): Int {
        return R.layout.fragment_full_search_query
    }

    override fun getQuery(): String {
        return obtainQueryFromArgs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun obtainQueryFromArgs(): String {
        // Throws if the fragment was created without newInstance, because the query argument is
        // then absent.
        return getArgumentString(KEY_QUERY)!!
    }

    override fun setupLayout(view: View, layoutInflater: LayoutInflater, permissionsReady: Boolean) {
        super.setupLayout(view, layoutInflater, permissionsReady)


        recyclerViewFullSearch.layoutManager = LinearLayoutManager(context)
        recyclerViewFullSearch.adapter = getSearchAdapter()
        recyclerViewFullSearch.addOnItemTouchListener(onSearchItemTouchListener())
    }
}
