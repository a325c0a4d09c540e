/*
 * Shows the bookings screen: a view pager filled with the factory's fragments, tabs bound to that
 * pager, and a back button. Views are resolved lazily through of, so each is looked up on first
 * use in setup and cast to its widget type.
 */
package com.braririo.modules.bookings.presentation

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.braririo.R
import com.braririo.app.presentation.activities.BaseToolbarActivity
import com.braririo.app.presentation.adapters.ViewTabPagerAdapter
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.of
import com.google.android.material.tabs.TabLayout

class BookingsActivity : BaseToolbarActivity() {

    private val bookingPagerFactory by lazy { BookingPagerFactory() }
    private val viewPagesAdapter by lazy { ViewTabPagerAdapter(supportFragmentManager) }
    private val viewPager by lazy { of(R.id.viewPagerBookingsQ, this) as ViewPager }
    private val tabBookings by lazy { of(R.id.tabBookings, this) as TabLayout }
    private val imgBack by lazy { of(R.id.imgBack, this) as ImageView }
    private val bookingViewPageList = mutableListOf<CoreBaseFragment>()

    companion object {
        fun getCallingIntent(context: Context): Intent = Intent(context, BookingsActivity::class.java)
    }

    override val activityLayout: Int = R.layout.activity_bookings

    /**
     * Looks the container up on every call instead of caching it.
     */
    fun rootView(): ViewGroup = findViewById<RelativeLayout>(R.id.containerBookings)

    override fun setup() {
        super.setup()
        initViewPager()
        // The click only acts when the clicked view is an ImageView, then behaves like the system
        // back action.
        imgBack.setOnClickListener { if (it is ImageView) onBackPressed() }
    }

    private fun initViewPager() {
        // Clearing first stops the list from holding duplicate fragments if setup runs again.
        bookingViewPageList.clear()
        bookingViewPageList.addAll(bookingPagerFactory.build())
        viewPagesAdapter.addViewPages(bookingViewPageList)
        // Keeps every page alive off screen, so with two pages the limit is 2 and neither fragment
        // is destroyed while swiping.
        viewPager.offscreenPageLimit = bookingViewPageList.size
        viewPager.adapter = viewPagesAdapter
        viewPager.setCurrentItem(0, true)
        // Runs after the adapter is set so the tabs take their count and titles from it; true
        // makes the tabs refresh when the adapter's data changes.
        tabBookings.setupWithViewPager(viewPager, true)
    }

}
