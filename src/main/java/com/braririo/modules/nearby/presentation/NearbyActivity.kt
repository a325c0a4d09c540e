/*
 * Shows a toolbar screen with a tab strip over a view pager of nearby fragments. The fragment list
 * is built once, when the activity object is constructed, before any view exists. setup then looks
 * up the views, wires the back image and creates the pager adapter on the support fragment
 * manager. It finishes with initViewPager, which must run last because it reads the views, the
 * adapter and the prebuilt list together.
 */
package com.braririo.modules.nearby.presentation

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.braririo.R
import com.braririo.app.commons.navigator
import com.braririo.app.presentation.activities.BaseToolbarActivity
import com.braririo.app.presentation.adapters.ViewTabPagerAdapter
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.of
import com.google.android.material.tabs.TabLayout

class NearbyActivity : BaseToolbarActivity() {

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, NearbyActivity::class.java)
        }
    }

    override val activityLayout: Int
        get() = R.layout.activity_nearby

    private lateinit var viewPagesAdapter: ViewTabPagerAdapter
    lateinit var containerNearby: ViewGroup
    lateinit var viewPagerNearby: ViewPager
    private lateinit var nearbyPagerFactory: NearbyPagerFactory
    private lateinit var nearbyViewPageList: List<CoreBaseFragment>
    lateinit var tabNearby: TabLayout
    lateinit var imgBack: ImageView

    /**
     * Runs at construction, so the fragment list already exists when setup hands it to the
     * adapter.
     */
    init {
        nearbyPagerFactory = NearbyPagerFactory()
        nearbyViewPageList = nearbyPagerFactory.build()
    }

    override fun setup() {
        super.setup()

        containerNearby = of(R.id.containerNearby, this)
        viewPagerNearby = of(R.id.viewPagerNearby, this)
        tabNearby = of(R.id.tabNearby, this)
        // Tapping the back image acts like the system back button.
        imgBack = of<ImageView>(R.id.imgBack, this).apply {
            setOnClickListener {
                if (it is ImageView) {
                    onBackPressed()
                }
            }
        }

        viewPagesAdapter = ViewTabPagerAdapter(supportFragmentManager)
        initViewPager()
    }

    fun rootView() = containerNearby

    fun navigateToCart() {
        navigator.navigateToCart(this)
    }

    private fun initViewPager() {
        viewPagesAdapter.addViewPages(nearbyViewPageList)
        // Keeps every page of the list alive off-screen instead of destroying fragments that are
        // swiped away.
        viewPagerNearby.offscreenPageLimit = nearbyViewPageList.size
        viewPagerNearby.adapter = viewPagesAdapter
        viewPagerNearby.setCurrentItem(0, true)
        // Passing true as autoRefresh makes the tabs rebuild whenever the adapter reports changed
        // data.
        tabNearby.setupWithViewPager(viewPagerNearby, true)
    }
}
