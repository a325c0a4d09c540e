/*
 * Feeds a ViewPager from a list of CoreBaseFragment pages, serving each page, its title and an id
 * tied to the fragment instance. setViewPages appends pages and then sets the pager's offscreen
 * page limit to the page count, capped at insaneOffset; addViewPage inserts without changing that
 * limit.
 */
package com.braririo.core.app.presentation.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.braririo.core.app.presentation.fragments.CoreBaseFragment

open class ViewPagerAdapter<Fragment : CoreBaseFragment> : FragmentPagerAdapter {

    private val insaneOffset = 7

    private val viewPages = mutableListOf<Fragment>()

    @Suppress("DEPRECATION")
    private val viewPager: ViewPager

    @Suppress("DEPRECATION")
    constructor(fragmentManager: FragmentManager, viewPager: ViewPager) : super(fragmentManager) {
        this.viewPager = viewPager
    }

    override fun getCount(): Int {
        return viewPages.size
    }


    @Suppress("DEPRECATION")
    override fun getItem(position: Int): Fragment {
        return viewPages[position]
    }

    override fun getItemId(position: Int): Long {
        // Identity hash of the fragment, so a page keeps its id when pages are inserted before it
        // and its position shifts.
        return System.identityHashCode(viewPages[position]).toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reference equality: a page still in the list reports its current index, and a page no
        // longer in it reports POSITION_NONE.
        val index = viewPages.indexOfFirst { it === `object` }
        return if (index >= 0) index else PagerAdapter.POSITION_NONE
    }

    fun setViewPages(pages: List<Fragment>) : ViewPagerAdapter<Fragment> {
        viewPages.addAll(pages)

        offset()

        return this
    }

    fun addViewPage(viewPage: Fragment) {
        viewPages.add(viewPage)
    }

    fun addViewPage(position: Int, viewPage: Fragment) {
        viewPages.add(position, viewPage)
    }

    @Suppress("DEPRECATION")
    override fun getPageTitle(position: Int): CharSequence? {
        return viewPages[position].titleFragment
    }

    /**
     * keeps every page in memory, up to insaneOffset pages
     */
    private fun offset() {
        // For example, 3 pages set a limit of 3, while 10 pages set 7.
        if (viewPages.size < insaneOffset) {
            viewPager.offscreenPageLimit = viewPages.size
        } else {
            viewPager.offscreenPageLimit = insaneOffset
        }
    }
}
