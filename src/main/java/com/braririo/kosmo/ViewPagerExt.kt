/*
 * Turns the multi-method ViewPager and TabLayout listener interfaces into single lambdas.
 * onPageChange reports only the selected page index, while onTabChange also links the pager to the
 * tab layout so that page changes move the selected tab.
 */
package com.braririo.kosmo

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

fun <T : ViewPager> T.onPageChange(listener: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // no-op
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // no-op
        }

        override fun onPageSelected(pagePosition: Int) {
            listener(pagePosition)
        }
    })
}

fun <T : ViewPager> T.onTabChange(tabLayout: TabLayout, listener: (TabLayout.Tab) -> Unit) {
    // With this link, a swipe selects the matching tab, so the listener below fires for swipes as
    // well as for tab taps.
    addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            // no-op
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // no-op
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let(listener)
        }
    })
}
