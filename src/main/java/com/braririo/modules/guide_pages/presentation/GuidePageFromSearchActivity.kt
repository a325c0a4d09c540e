/*
 * Opens a guide page found through search by resolving the slug from the intent into a menu page
 * and its parent, then showing a fragment or handing off to another screen. setup observes two
 * LiveData streams of the view model and asks for the child page by slug. processMenu gets results
 * from both streams and compares slugs to decide whether each result is the selected page or its
 * parent. When the selected page arrives and no parent is held, it requests the parent by
 * parentId; when both are held, handleData searches the tree and showGuidePage picks the screen,
 * steered by the what-to-see and swipe flags from the intent.
 */
package com.braririo.modules.guide_pages.presentation

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.app.commons.urlUtils
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.BaseActivity
import com.braririo.kosmo.KosmoViewModel
import com.braririo.kosmo.string
import com.braririo.modules.final_page.presentation.FinalPageFragment
import com.braririo.modules.guide_pages.domain.SearchMenuPageViewModel
import com.braririo.modules.guide_pages.domain.models.MenuGuidePageModel

class GuidePageFromSearchActivity : BaseActivity() {

    companion object {

        private const val KEY_SLUG = "KEY_SLUG"
        private const val KEY_FROM_WHAT_TO_SEE = "KEY_FROM_WHAT_TO_SEE"
        private const val KEY_SWIPE_ENABLED = "KEY_SWIPE_ENABLED"

        /**
         * Shorthand that enables swiping on the final page.
         */
        fun getCallingIntent(context: Context, slug: String, fromWhatToSee: Boolean): Intent {
            return getCallingIntent(context, slug, fromWhatToSee, true)
        }

        fun getCallingIntent(
            context: Context,
            slug: String,
            fromWhatToSee: Boolean,
            swipeEnabled: Boolean
        ): Intent {
            // A slug that does not already contain the start URL is made absolute: for slug "a/b"
            // the result is the start URL after removeEndSlash, then "/", then "a/b".
            var slugAdapted = slug
            val urlSiteTrailing = string(R.string.url_inicio)

            if (!slug.contains(urlSiteTrailing))
                slugAdapted = "${urlUtils.removeEndSlash(urlSiteTrailing)}/$slugAdapted"

            val intent = Intent(context, GuidePageFromSearchActivity::class.java)
            intent.putExtra(KEY_SLUG, slugAdapted)
            intent.putExtra(KEY_FROM_WHAT_TO_SEE, fromWhatToSee)
            intent.putExtra(KEY_SWIPE_ENABLED, swipeEnabled)

            return intent
        }
    }

    private lateinit var slug: String
    private var fromWhatToSee: Boolean = false
    /**
     * Created on first use in setup; NONE skips locking, so reads belong on the main thread, where
     * setup and the observers run.
     */
    private val searchMenuPageViewModel: SearchMenuPageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModel = ViewModelProvider(this).get(SearchMenuPageViewModel::class.java)
        // Kosmo view models need a reference to the hosting activity
        if (viewModel is KosmoViewModel) {
            viewModel.setActivity { this }
        }
        viewModel
    }
    /**
     * The two pages can arrive in either order, so each is kept in a field until the other is
     * known.
     */
    private var parentMenuPage: MenuGuidePageModel? = null
    /**
     * Set only when a received page's slug equals the requested slug, and checked with
     * isInitialized before use.
     */
    lateinit var selectedMenuPage: MenuGuidePageModel

    override val activityLayout: Int = R.layout.activity_guide_page

    override fun setup() {
        slug = getExtraString(KEY_SLUG) ?: ""
        fromWhatToSee = getExtraBoolean(KEY_FROM_WHAT_TO_SEE)

        // Both streams feed processMenu, which tells the pages apart by slug and not by stream;
        // other statuses are ignored, and a SUCCESS emission is assumed to carry data.
        searchMenuPageViewModel.parentMenuPage.observe(this, Observer {
            if (it.status == Status.SUCCESS)
                processMenu(it.data!!)
        })

        searchMenuPageViewModel.childMenuPage.observe(this, Observer {
            if (it.status == Status.SUCCESS)
                processMenu(it.data!!)
        })

        // Starts the chain; the parent is requested only after this child arrives.
        searchMenuPageViewModel.setChildMenuPageSelected(slug)
    }

    private fun processMenu(parent: MenuGuidePageModel) {

        // This is the requested page: if its parent is already held it is shown now, otherwise the
        // parent is fetched by parentId and comes back here through the parent observer.
        if (slug == parent.slug) {
            selectedMenuPage = parent
            if (parentMenuPage != null)
                handleData(parentMenuPage, parent)
            else
                searchMenuPageViewModel.setParentMenuPageSelected(selectedMenuPage.parentId)
        } else {
            // Any other page is taken as the parent and waits until the selected page is known.
            parentMenuPage = parent
            if (::selectedMenuPage.isInitialized)
                handleData(parent, selectedMenuPage)
        }
    }

    private fun showParentPageFragment(parent: MenuGuidePageModel) {
        val fragment = GuidePageFragment.newInstance(parent)
        setFragment(R.id.containerInformation, fragment)
    }

    private fun showFinalPageFragment(
        parent: MenuGuidePageModel,
        optionSelected: MenuGuidePageModel,
        swipeEnabled: Boolean
    ) {
        val fragment = FinalPageFragment.newInstance(parent, optionSelected, swipeEnabled)
        setFragment(R.id.containerInformation, fragment)
    }


    /**
     * With no parent, the slug goes to navigateToExternalWeb and this activity closes.
     */
    private fun handleData(
        parentMenuPage: MenuGuidePageModel?,
        selectedMenuPage: MenuGuidePageModel
    ) {
        if (parentMenuPage != null) {
            obtainMenuGuidePageSelected(parentMenuPage, selectedMenuPage)
        } else {
            navigator.navigateToExternalWeb(this, slug)
            finish()
        }

    }

    /**
     * Depth-first search starting at optionMenuPage, where every match is shown with its direct
     * parent. Example: call(P, A) where A does not match but A's option B does leads to call(A, B)
     * and then showGuidePage(A, B).
     */
    private fun obtainMenuGuidePageSelected(
        parentMenuPage: MenuGuidePageModel,
        optionMenuPage: MenuGuidePageModel
    ) {

        if (optionMenuPage.slug == slug) {
            showGuidePage(parentMenuPage, optionMenuPage)

        } else {

            if (optionMenuPage.hasOptions()) {

                for (currentOptionMenu in optionMenuPage.options!!) {
                    obtainMenuGuidePageSelected(optionMenuPage, currentOptionMenu)
                }
            }

        }
    }

    private fun showGuidePage(
        parentMenuPage: MenuGuidePageModel,
        optionMenuPage: MenuGuidePageModel
    ) {
        // Unless the page was opened from what-to-see, a page whose parent slug equals the start
        // URL (after removeEndSlash) plus "/" plus the what-to-see relative URL is redirected to
        // that screen with the chosen slug, and this activity closes.
        if (!fromWhatToSee && parentMenuPage.slug == "${
                urlUtils.removeEndSlash(
                    string(R.string.url_inicio)
                )
            }/${string(R.string.relative_url_what_to_see)}"
        ) {

            navigator.navigateToWhatToSee(this, parentMenuPage, optionMenuPage.slug)
            finish()
        } else {

            // A page with options is shown as a list page, and a leaf opens the final page with
            // the swipe flag from the intent.
            if (optionMenuPage.hasOptions())
                showParentPageFragment(optionMenuPage)
            else
                showFinalPageFragment(parentMenuPage, optionMenuPage, obtainSwipeEnabled())
        }
    }

    /**
     * Defaults to true when the intent carries no swipe extra.
     */
    private fun obtainSwipeEnabled(): Boolean {
        return getExtraBoolean(KEY_SWIPE_ENABLED, true)
    }
}
