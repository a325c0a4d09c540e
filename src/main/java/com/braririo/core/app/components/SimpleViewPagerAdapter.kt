/*
 * Pager adapter that serves fragments from a mutable list, casting each one to the adapter's page
 * type; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
 */
package com.braririo.core.app.components

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.braririo.core.app.presentation.fragments.CoreBaseFragment

open class SimpleViewPagerAdapter<T : CoreBaseFragment>(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
	var viewPages: MutableList<CoreBaseFragment> = mutableListOf()

	override fun getCount(): Int {
		return viewPages.size
	}

	override fun getItem(position: Int): T {
		return viewPages[position] as T
	}

	fun addViewPages(pages: List<T>) {
		// Replaces the whole page list rather than appending to it.
		viewPages.clear()
		viewPages.addAll(pages)
	}

	fun addViewPage(viewPage: T) {
		viewPages.add(viewPage)
	}

	fun addViewPage(position: Int, viewPage: T) {
		viewPages.add(position, viewPage)
	}
}
