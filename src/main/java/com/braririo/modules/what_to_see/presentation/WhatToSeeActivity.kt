/*
 * Shows the sights of one what-to-see menu page. setup reads the menu page and an optional slug
 * from the intent, titles the toolbar, attaches the adapter and observes the view model, then
 * hands it the menu page's slug. Each successful result rebuilds the list and scrolls to the sight
 * with that slug when one is among the rows. Row taps navigate by slug; heart taps go to the
 * toggle view model.
 */
package com.braririo.modules.what_to_see.presentation

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.kosmo.lazyViewModel
import com.braririo.kosmo.of
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.guide_pages.domain.models.WhatToSeeViewModel
import com.braririo.modules.what_to_see.domain.ToggleFavouritePageViewModel

/**
 * The sights of a what-to-see menu page. slugIndex, when not empty, names the sight to show first.
 * A sight opens as a page of the what-to-see flow.
 */
class WhatToSeeActivity : BaseActivity() {

    companion object {
        private const val KEY_MENU_PAGE = "KEY_MENU_PAGE"
        private const val KEY_SLUG_INDEX = "KEY_SLUG_INDEX"

        /**
         * Puts in the extras that setup reads back; starting the activity any other way leaves
         * them missing.
         */
        fun getCallingIntent(context: Context, menuPage: MenuGuidePageModel, slugIndex: String): Intent =
            Intent(context, WhatToSeeActivity::class.java)
                .putExtra(KEY_MENU_PAGE, menuPage)
                .putExtra(KEY_SLUG_INDEX, slugIndex)
    }

    private val whatToSeeViewModel: WhatToSeeViewModel by lazyViewModel()
    private val toggleFavouritePageViewModel: ToggleFavouritePageViewModel by lazyViewModel()

    private val recyclerWhatToSee by lazy { of<RecyclerView>(R.id.recyclerWhatToSee, this) }

    /**
     * Lazy, so it is built when setup assigns it to the list; the toggle view model is first read
     * on a heart tap.
     */
    private val adapter by lazy {
        WhatToSeeAdapter(this,
            onClickPage = { page -> navigator.navigateToGuidePageFromSearch(this, page.slug, true, true) },
            onClickFavourite = { page -> toggleFavouritePageViewModel.toggle(page) })
    }

    override val activityLayout: Int = R.layout.activity_what_to_see

    override fun setup() {
        // The cast throws if the extra is missing: start this activity through getCallingIntent.
        val menuPage = getExtra(KEY_MENU_PAGE) as MenuGuidePageModel
        // A missing slug becomes an empty string, so positionOf always gets a value.
        val slugIndex = getExtraString(KEY_SLUG_INDEX).orEmpty()

        of<TextView>(R.id.tvToolbarTitle, this).text = menuPage.title
        of<View>(R.id.imgBack, this).setOnClickListener { finish() }

        recyclerWhatToSee.layoutManager = LinearLayoutManager(this)
        recyclerWhatToSee.adapter = adapter

        whatToSeeViewModel.whatToSeeMenuPage.observe(this, Observer {
            // Other statuses, or no data, leave the current rows in place.
            if (it.status == Status.SUCCESS && it.data != null) {
                adapter.setData(it.data!!)
                val position = adapter.positionOf(slugIndex)
                // -1 means no sight has that slug, and the list then stays where it is.
                if (position >= 0) recyclerWhatToSee.scrollToPosition(position)
            }
        })
        whatToSeeViewModel.setSlugGuidePage(menuPage.slug)
    }
}
