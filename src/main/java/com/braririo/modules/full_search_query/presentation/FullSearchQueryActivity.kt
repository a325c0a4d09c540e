/*
 * Screen that shows the full results of a search. getCallingIntent packs the query and the
 * SearchResponse as extras. setup reads them back under the same keys to build
 * FullSearchQueryFragment inside containerFullSearchQuery.
 */
package com.braririo.modules.full_search_query.presentation

import android.content.Context
import android.content.Intent
import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.modules.main.domain.SearchResponse

class FullSearchQueryActivity : BaseActivity() {


    companion object {

        private const val KEY_QUERY = "KEY_QUERY"
        private const val KEY_SEARCH_RESPONSE = "KEY_SEARCH_RESPONSE"

        fun getCallingIntent(
            context: Context?,
            query: String?,
            searchResponse: SearchResponse?
        ): Intent {

            return Intent(context, FullSearchQueryActivity::class.java).apply {
                putExtra(KEY_QUERY, query)
                putExtra(KEY_SEARCH_RESPONSE, searchResponse)
            }
        }

    }


    override val activityLayout: Int = R.layout.activity_full_search_query


    override fun setup() {
        initFullSearchQueryFragment()
    }

    private fun initFullSearchQueryFragment() {
        setFragment(
            R.id.containerFullSearchQuery,
            FullSearchQueryFragment.newInstance(getExtraString(KEY_QUERY)!!, getExtra(KEY_SEARCH_RESPONSE) as SearchResponse)
        )
    }


}
