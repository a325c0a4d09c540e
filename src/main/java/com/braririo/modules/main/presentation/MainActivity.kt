package com.braririo.modules.main.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.braririo.R
import com.braririo.app.commons.GuidesFragmentManager
import com.braririo.app.presentation.navigators.Navigator
import com.braririo.core.app.components.BottomNavigation
import com.braririo.core.app.components.ItemBottomNavigation
import com.braririo.core.app.components.SimpleViewPager
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.kosmo.on
import com.braririo.kosmo.string
import com.braririo.modules.favourites.presentation.FavouritesActivity
import com.braririo.modules.splash.splash

/**
 * The main screen: the five tabs of [GuidesFragmentManager.mainFragments] in a pager driven by the
 * bottom navigation, shown once the splash animation has played.
 */
class MainActivity : DefaultActivity() {

    companion object {
        const val KEY_POSITION_TAB = "KEY_POSITION_TAB"

        fun getCallingIntent(context: Context) = Intent(context, MainActivity::class.java)

        /** Deep links hand on every extra they got (deep_link_uri, paramA, paramB, ...). */
        fun getCallingIntent(context: Context, extras: Bundle) =
            Intent(context, MainActivity::class.java).putExtras(extras)

        fun getCallingIntent(context: Context, positionTab: Int) =
            Intent(context, MainActivity::class.java).putExtra(KEY_POSITION_TAB, positionTab)
    }

    val viewPagerMain: SimpleViewPager by lazy { R.id.viewPagerMain.on<SimpleViewPager>(this) }
    private val bottomNavigation: BottomNavigation by lazy { R.id.bottomNavigation.on<BottomNavigation>(this) }

    override val activityLayout = R.layout.activity_main

    override fun setup() {
        val logo = Html.fromHtml(getString(R.string.special_code_guide_logo))
        R.id.tvToolbarLogo.on<TextView>(this).text = logo
        R.id.tvToolbarLogoAnimated.on<TextView>(this).text = logo
        R.id.tvToolbarCityName.on<TextView>(this).text = R.string.app_name.string().replace(" ", "")

        viewPagerMain
            .withFragments(GuidesFragmentManager.mainFragments)
            .withNoScroll()
            .withNoDrag()

        bottomNavigation
            .withItems(
                true,
                ItemBottomNavigation<GuideFragment>("guides", R.drawable.ic_guides, R.string.guide),
                ItemBottomNavigation<GuideFragment>("activities", R.drawable.ic_activities, R.string.activities),
                ItemBottomNavigation<GuideFragment>("transfers", R.drawable.ic_traslados, R.string.transfers),
                ItemBottomNavigation<GuideFragment>("map", R.drawable.ic_map_ic_noun_467790, R.string.map),
                ItemBottomNavigation<GuideFragment>("profile", R.drawable.ic_my_account, R.string.my_account)
            )
            .withViewPager(viewPagerMain)

        splash {
            // A deep link names its tab in paramA: activities, transfers, else the guide.
            val positionTab = getExtraInt(KEY_POSITION_TAB, when (getExtraString("paramA", "")) {
                getString(R.string.activities_default_lower) -> 1
                getString(R.string.transfers_default_lower) -> 2
                else -> 0
            })
            if (positionTab > 0) viewPagerMain.goTo(positionTab)
        }
    }

    /** The guide's menu closed: its bottom item is no longer the active one. */
    fun inactiveItemGuideBottom() {
        bottomNavigation.itemInactive(0)
    }

    /** Favourites closed on its way to the activities or the guide: that tab shows. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Navigator.RequestCode.FAVOURITES && resultCode == RESULT_OK) {
            when (data?.getIntExtra(FavouritesActivity.KEY_REQUEST_CODE, 0)) {
                FavouritesActivity.FAVOURITES_ACTIVITIES -> viewPagerMain.goTo(1)
                FavouritesActivity.FAVOURITES_PAGES -> viewPagerMain.goTo(0)
            }
        }
    }

    private var forwardingBack = false

    /**
     * The tab in front decides (the guide closes its menu, the map goes back to the guide); a tab
     * that hands the press back to the activity gets the default, which closes the screen.
     */
    override fun onBackPressed() {
        if (forwardingBack) return super.onBackPressed()
        forwardingBack = true
        try {
            viewPagerMain.inActive { it.onBackPressed() }
        } finally {
            forwardingBack = false
        }
    }
}
