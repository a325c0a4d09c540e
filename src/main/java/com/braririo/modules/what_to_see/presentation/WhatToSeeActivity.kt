package com.braririo.modules.what_to_see.presentation

import android.content.Context
import android.content.Intent
import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.modules.final_page.presentation.FinalPageFragment
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel
import com.braririo.modules.guide_pages.presentation.GuidePageFragment

/**
 * The guide's "what to see" page: its menu of places, or, when a slug is given, the place of the
 * menu with that slug (a page with options as its own menu, a leaf page in the final pages pager).
 */
class WhatToSeeActivity : BaseActivity() {

    companion object {
        private const val KEY_MENU_PAGE = "KEY_MENU_PAGE"
        private const val KEY_SLUG_INDEX = "KEY_SLUG_INDEX"

        fun getCallingIntent(context: Context, menuPage: MenuGuidePageModel, slugIndex: String): Intent {
            val intent = Intent(context, WhatToSeeActivity::class.java)
            intent.putExtra(KEY_MENU_PAGE, menuPage)
            intent.putExtra(KEY_SLUG_INDEX, slugIndex)
            return intent
        }
    }

    override val activityLayout: Int = R.layout.activity_what_to_see

    override fun setup() {
        val menuPage = getExtra(KEY_MENU_PAGE) as MenuGuidePageModel
        val slugIndex = getExtraString(KEY_SLUG_INDEX, "")
        val selected = menuPage.getOptions()?.firstOrNull { slugIndex.isNotEmpty() && it.slug == slugIndex }

        val fragment = when {
            selected == null -> GuidePageFragment.newInstance(menuPage)
            selected.hasOptions() -> GuidePageFragment.newInstance(selected)
            else -> FinalPageFragment.newInstance(menuPage, selected)
        }
        setFragment(R.id.containerInformation, fragment)
    }
}
