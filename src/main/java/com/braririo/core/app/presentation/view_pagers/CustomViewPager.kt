/*
 * ViewPager that ignores touch swipes unless pagingEnabled is set, and can attach a fragment
 * adapter in one chained call. When paging is off, both touch overrides return false, so the pager
 * neither consumes nor intercepts gestures and its children still receive them. Pages can still be
 * changed from code.
 */
package com.braririo.core.app.presentation.view_pagers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.app.presentation.adapters.ViewPagerAdapter

class CustomViewPager : ViewPager {
    /**
     * Starts false, so swiping stays blocked until a caller turns it on.
     */
    var pagingEnabled = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.pagingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    fun <Fragment: CoreBaseFragment>withManager(fragmentManager: () -> FragmentManager, fragmentList: List<Fragment>): CustomViewPager {
        // The manager lambda is called once, here. The fragment list is copied into a mutable list
        // for the adapter.
        this.adapter = ViewPagerAdapter<Fragment>(fragmentManager(), this)
            .setViewPages(fragmentList.toMutableList())
        return this
    }
}
