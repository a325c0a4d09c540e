/*
 * Screen that shows one MenuGuidePageModel passed in through its intent. Pages with options get a
 * GuidePageFragment and all others get an ItemFinalPageFragment, placed into containerInformation
 * during setup.
 */
package com.braririo.modules.guide_pages.presentation

import android.content.Context
import android.content.Intent
import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.modules.final_page.presentation.ItemFinalPageFragment
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

class GuidePageActivity : BaseActivity() {

    private var fragment: CoreBaseFragment? = null

    override val activityLayout: Int = R.layout.activity_guide_page

    override fun setup() {
        // obtainMenuPage reads and casts the extra again on each call; an extra of another type
        // makes the cast throw.
        fragment = if (obtainMenuPage().hasOptions()) {
            GuidePageFragment.newInstance(obtainMenuPage())
        } else {
            ItemFinalPageFragment.newInstance(obtainMenuPage(),false)
        }
        setFragment(R.id.containerInformation,fragment!!)
    }

    private fun obtainMenuPage(): MenuGuidePageModel = getExtra(KEY_MENU_PAGE) as MenuGuidePageModel

    /**
     * Closes the screen directly instead of going through the superclass back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        private const val KEY_MENU_PAGE = "KEY_MENU_PAGE"

        fun getCallingIntent(context: Context, items: MenuGuidePageModel): Intent {
            val intent = Intent(context, GuidePageActivity::class.java)
            // Stored under the same key that obtainMenuPage reads.
            intent.putExtra(KEY_MENU_PAGE, items)
            return intent
        }
    }
}
