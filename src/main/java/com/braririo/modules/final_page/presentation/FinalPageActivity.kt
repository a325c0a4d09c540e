/*
 * Hosts a FinalPageFragment built from two menu items passed in the launching intent.
 * getCallingIntent() stores the parent and selected items as Serializable extras, and setup()
 * reads them back to place the fragment in the container.
 */
package com.braririo.modules.final_page.presentation

import android.content.Context
import android.content.Intent

import com.braririo.R
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

import java.io.Serializable

class FinalPageActivity : BaseActivity() {

    companion object {
        private const val KEY_ITEM_PARENT_FINAL_PAGE = "KEY_ITEM_PARENT_FINAL_PAGE"
        private const val KEY_ITEM_SELECTED_FINAL_PAGE = "KEY_ITEM_SELECTED_FINAL_PAGE"

        /**
         * Both models must be Serializable, or the casts throw before the intent is built.
         */
        fun getCallingIntent(context: Context, itemParent: MenuGuidePageModel, itemSelected: MenuGuidePageModel): Intent {
            val intent = Intent(context, FinalPageActivity::class.java)
            intent.putExtra(KEY_ITEM_PARENT_FINAL_PAGE, itemParent as Serializable)
            intent.putExtra(KEY_ITEM_SELECTED_FINAL_PAGE, itemSelected as Serializable)
            return intent
        }
    }

    /**
     * Each read builds a new fragment from the extras rather than reusing one.
     */
    private val finalPageFragment: FinalPageFragment
        get() {
            return FinalPageFragment.newInstance(obtainItemParentFinalPage(), obtainItemSelectedFinalPage())
        }

    override val activityLayout: Int = R.layout.activity_final_page

    override fun setup() {
        // Places the fragment once per setup; the activity holds no other content.
        setFragment(R.id.containerFinalPage, finalPageFragment)
    }

    private fun obtainItemParentFinalPage(): MenuGuidePageModel {
        // Throws if the extra is absent or of another type, so this activity must be started
        // through getCallingIntent().
        return getExtra(KEY_ITEM_PARENT_FINAL_PAGE) as MenuGuidePageModel
    }

    private fun obtainItemSelectedFinalPage(): MenuGuidePageModel {
        return getExtra(KEY_ITEM_SELECTED_FINAL_PAGE) as MenuGuidePageModel
    }
}
