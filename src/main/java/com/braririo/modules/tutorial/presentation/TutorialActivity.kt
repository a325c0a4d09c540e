/*
 * Runs a tutorial screen made of three parts: a toolbar with the logo and the app name, a
 * swipeable pager of tutorial fragments with page dots, and a bottom navigation bar tied to that
 * pager. setup builds the toolbar first and then the pager and the bar. The dots layout holds skip
 * and finish buttons, and both close the activity. Paging only changes which of the two is
 * visible: finish on the last page, skip on every other page.
 */
package com.braririo.modules.tutorial.presentation

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.braririo.R
import com.braririo.app.commons.GuidesFragmentManager
import com.braririo.core.app.commons.extensions.goneFastAnimated
import com.braririo.core.app.commons.extensions.showFastAnimated
import com.braririo.core.app.components.BottomNavigation
import com.braririo.core.app.components.ItemBottomNavigation
import com.braririo.core.app.components.SimpleViewPager
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.lazyOn
import com.braririo.kosmo.of
import com.braririo.kosmo.on
import com.braririo.kosmo.onClick
import com.braririo.kosmo.string
import com.braririo.modules.main.presentation.GuideFragment
import kotlin.reflect.KClass

class TutorialActivity : DefaultActivity() {

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, TutorialActivity::class.java)
    }

    // UI
    private val tvToolbarLogo by R.id.tvToolbarLogo.lazyOn<TextView, TutorialActivity>(this)
    private val tvToolbarCityName by R.id.tvToolbarCityName.lazyOn<TextView, TutorialActivity>(this)
    private val viewPagerMain by lazy { of<SimpleViewPager>(R.id.viewPagerMain, this) }
    private val bottomNavigation by lazy { of<BottomNavigation>(R.id.bottomNavigation, this) }

    // BaseActivity
    override val activityLayout = R.layout.activity_tutorial

    override fun setup() {
        initToolbar()
        // GuideFragment is passed as the start page type.
        initTutorialFragments(GuideFragment::class)
    }

    private fun initToolbar() {
        tvToolbarLogo.text =
            Html.fromHtml(getString(R.string.special_code_guide_logo))
        // Spaces are removed from the app name, so "My App" would show as "MyApp".
        tvToolbarCityName.text = string(R.string.app_name).replace(" ", "")
    }

    private fun <T : CoreBaseFragment> initTutorialFragments(startIn: KClass<T>, showAgain: Boolean = false) {

        // The pager is set up as a chain: the fragment list from GuidesFragmentManager, scrolling,
        // dragging, then a dots layout with its setup block.
        viewPagerMain
            .withFragments(GuidesFragmentManager.tutorialFragments)
            .withScroll()
            .withDrag()
            .withDots(
                R.layout.tutorial_view,
                {
                    val view = this
                    val btnSkip = on<Button>(R.id.btnSkipTutorial, view)
                    val btnFinish = on<Button>(R.id.btnFinishTutorial, view)

                    // The initial state matches the first page: skip is visible and finish is
                    // gone.
                    btnSkip.showFastAnimated()
                    btnFinish.goneFastAnimated()

                    // Both buttons share one handler, so skipping and finishing differ only in
                    // when each is shown.
                    listOf(btnSkip, btnFinish).forEach {
                        it.onClick { finish() }
                    }
                })
            .withViewPageChange { view, _, _, lastPage ->
                if (!lastPage) {
                    // On any page but the last, skip is offered and finish is hidden.
                    of<View>(R.id.btnSkipTutorial, view).showFastAnimated()
                    of<View>(R.id.btnFinishTutorial, view).goneFastAnimated()
                } else {
                    // On the last page the two buttons swap.
                    of<View>(R.id.btnSkipTutorial, view).goneFastAnimated()
                    of<View>(R.id.btnFinishTutorial, view).showFastAnimated()
                }
            }

        // Five typed items are passed after a true flag. Each shows a dot, and transfers also
        // carries a notification value of 2. withViewPager comes last, after the pager above is
        // fully configured.
        bottomNavigation
            .withItemsTypedFragment(
                true,
                ItemBottomNavigation(
                    "guides",
                    R.drawable.ic_guides,
                    R.string.guide,
                    showDot = true
                ),
                ItemBottomNavigation(
                    "activities",
                    R.drawable.ic_activities,
                    R.string.activities,
                    showDot = true
                ),
                ItemBottomNavigation(
                    "transfers",
                    R.drawable.ic_traslados,
                    R.string.transfers,
                    notificationValue = 2,
                    showDot = true
                ),
                ItemBottomNavigation(
                    "map",
                    R.drawable.ic_map_ic_noun_467790,
                    R.string.map,
                    showDot = true
                ),
                ItemBottomNavigation(
                    "profile",
                    R.drawable.ic_my_account,
                    R.string.tutorial_title_page_5,
                    showDot = true
                )
            )
            .withViewPager(viewPagerMain)
    }
}
