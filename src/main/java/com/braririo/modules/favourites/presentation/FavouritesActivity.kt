/*
 * Shows a favourites screen with two tabs, pages and activities, and returns a result code telling
 * the caller which kind of favourite to open. setup() fills the shared page list from
 * FavouritesPagerFactory and hands it to a single adapter bound to the ViewPager and TabLayout.
 * navigateActivities() and navigatePages() end the screen through navigateTo().
 */
package com.braririo.modules.favourites.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.braririo.R
import com.braririo.app.presentation.activities.BaseToolbarActivity
import com.braririo.app.presentation.adapters.ViewTabPagerAdapter
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.of
import com.google.android.material.tabs.TabLayout

class FavouritesActivity : BaseToolbarActivity() {

    companion object {
        /**
         * Extra key under which navigateTo() stores the chosen code; callers read it back to pick
         * FAVOURITES_ACTIVITIES (5010) or FAVOURITES_PAGES (5020).
         */
        const val KEY_REQUEST_CODE = "REQUEST_CODE"
        const val FAVOURITES_ACTIVITIES = 5010
        const val FAVOURITES_PAGES = 5020

        fun getCallingIntent(context: Context): Intent {
            return Intent(context, FavouritesActivity::class.java)
        }
    }

    /**
     * The lazy delegates put off each view lookup until first use, so none may be read before the
     * layout is in place.
     */
    private val containerFavourites: ViewGroup by lazy { of<ViewGroup>(R.id.containerFavourites, this) }
    private val tabFavourite: TabLayout by lazy { of<TabLayout>(R.id.tabFavourites, this) }
    private val viewPagerFavourite: ViewPager by lazy { of<ViewPager>(R.id.viewPagerFavourites, this) }

    private val toolbar: Toolbar by lazy { of<Toolbar>(R.id.toolbar, this) }
    private val iconToolbar: ImageView by lazy { of<ImageView>(R.id.iconToolbar, this) }
    private val tvToolbarTitle: TextView by lazy { of<TextView>(R.id.tvToolbarTitle, this) }

    /**
     * The adapter is given this list, so its order is the tab order.
     */
    private val favouritesViewPageList = mutableListOf<CoreBaseFragment>()
    private var viewPagesAdapter: ViewTabPagerAdapter? = null
    private var favouritesPagerFactory: FavouritesPagerFactory? = null

    fun rootView(): ViewGroup = containerFavourites

    override val activityLayout: Int = R.layout.activity_favourites

    override fun setup() {
        super.setup()
        initToolbar()
        initViewPager()
        iconToolbar.setOnClickListener { view ->
            if (view is ImageView) {
                onBackPressed()
            }
        }
    }

    private fun initToolbar() {
        tvToolbarTitle.text = getString(R.string.favourites)
        iconToolbar.setOnClickListener { view ->
            if (view is ImageView) {
                onBackPressed()
            }
        }
    }

    private fun initViewPager() {
        // Clearing first keeps a repeated setup from doubling the tabs.
        favouritesViewPageList.clear()
        favouritesViewPageList.addAll(getFavouritesPagerFactory().build())
        getViewPagesAdapter().viewPages = favouritesViewPageList
        // With a limit equal to the page count (2 here), every page stays alive when the user
        // switches tabs.
        viewPagerFavourite.offscreenPageLimit = favouritesViewPageList.size
        viewPagerFavourite.adapter = getViewPagesAdapter()
        viewPagerFavourite.setCurrentItem(0, true)
        // Passing true lets the tabs refresh when the adapter's data changes.
        tabFavourite.setupWithViewPager(viewPagerFavourite, true)
    }

    /**
     * Builds the factory once and reuses it on later calls.
     */
    private fun getFavouritesPagerFactory(): FavouritesPagerFactory {
        if(favouritesPagerFactory == null) {
            favouritesPagerFactory = FavouritesPagerFactory()
        }
        return favouritesPagerFactory!!
    }

    private fun getViewPagesAdapter(): ViewTabPagerAdapter {
        if(viewPagesAdapter == null) {
            viewPagesAdapter = ViewTabPagerAdapter(supportFragmentManager)
        }
        return viewPagesAdapter!!
    }

    internal fun navigateActivities() {
        navigateTo(FAVOURITES_ACTIVITIES)
    }

    internal fun navigatePages() {
        navigateTo(FAVOURITES_PAGES)
    }

    /**
     * The result carries RESULT_OK plus the code, then the activity finishes; the caller acts on
     * the code.
     */
    private fun navigateTo(requestCode: Int) {
        val intent = Intent()
        intent.putExtra(KEY_REQUEST_CODE, requestCode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
