/*
 * Fragment pager adapter that takes each tab's title from the titleFragment of the page held at
 * that position in viewPages.
 */
package com.braririo.app.presentation.adapters

import androidx.fragment.app.FragmentManager

import com.braririo.core.app.components.SimpleViewPagerAdapter
import com.braririo.core.app.presentation.fragments.CoreBaseFragment

class ViewTabPagerAdapter(fragmentManager: FragmentManager) :
    SimpleViewPagerAdapter<CoreBaseFragment>(fragmentManager) {

    override fun getPageTitle(position: Int): CharSequence =
        viewPages[position].titleFragment
}
