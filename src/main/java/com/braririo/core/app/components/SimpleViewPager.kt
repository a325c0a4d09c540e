/*
 * A RelativeLayout that wraps an InternalViewPager of fragments and lets callers set it up through
 * chained calls that each return this. In init, an overlay inflated from opacity_view is added
 * first and the pager second, so the pager is drawn above the overlay. Most public methods pass
 * straight through to the pager. The exceptions are withDots, which adds a page indicator above
 * both children and binds it to the pager, and the callback setters, which clear the opposite
 * callback style. Page changes reported by the pager are also forwarded to the single
 * PageChangeListener slot.
 */
package com.braririo.core.app.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.braririo.core.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.on
import com.braririo.kosmo.onPageChange
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "TooManyFunctions")
class SimpleViewPager: RelativeLayout {

    private lateinit var viewPager: InternalViewPager
    private var indicatorContent: RelativeLayout? = null
    /**
     * Stays null until onPageChangeListener is called. Page changes that happen before then are
     * dropped.
     */
    private var pageChangeListener: PageChangeListener? = null

    constructor(context: Context) : super(context) { init() }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init() }

    private fun init() {
        viewPager = InternalViewPager(context)

        // Fixed id for the internal pager
        viewPager.id = 2147482647
        viewPager.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        addView(LayoutInflater.from(context).inflate(R.layout.opacity_view, null, false))
        addView(viewPager)

        // The field is read on each page change, not when this callback is set up, so a listener
        // set later still gets every following change.
        viewPager.onPageChange {
            pageChangeListener?.pageChange(it)
        }
    }

    /**
     * Both setCurrentItem overloads pass their arguments to the pager unchanged.
     */
    fun setCurrentItem(item: Int, smoothScroll: Boolean) =
        viewPager.setCurrentItem(item, smoothScroll)

    fun setCurrentItem(item: Int) = viewPager.setCurrentItem(item)

    fun withScroll() : SimpleViewPager
        = this.apply { viewPager.withScroll() }

    fun <T : CoreBaseFragment> withInitialFragment(klass: KClass<T>) : SimpleViewPager
        = this.apply { viewPager.withInitialFragment(klass) }

    fun withInitialIndex(index: Int) : SimpleViewPager
        = this.apply { viewPager.withInitialIndex(index) }

    fun withNoScroll() : SimpleViewPager
        = this.apply { viewPager.withNoScroll() }

    fun withDots(layoutRes: Int, indicatorLogic: ViewGroup.() -> Unit = {}) : SimpleViewPager {
        // The cast requires the layout's root to be a RelativeLayout. The view is kept in
        // indicatorContent so that withNoDots can remove it later.
        indicatorContent = LayoutInflater.from(context).inflate(layoutRes, null, false) as RelativeLayout

        // Let's allow configuration for the indicator before adding it
        indicatorLogic(indicatorContent!!)

        // It is added after the pager, so the indicator is drawn on top of it.
        addView(indicatorContent!!)

        (R.id.flexibleIndicatorTutorial.on(indicatorContent!!) as ExtensiblePageIndicator).also {
            it.initViewPager(viewPager)
        }

        return this
    }

    /**
     * Only the indicator from the most recent withDots call is removed. The field is not cleared,
     * so calling this again just tries to remove the same view.
     */
    fun withNoDots() : SimpleViewPager = this.apply { indicatorContent?.let { removeView(it) } }

    fun withDrag() : SimpleViewPager
        = this.apply { viewPager.withDrag() }

    fun withNoDrag() : SimpleViewPager
        = this.apply { viewPager.withNoDrag() }

    fun withLoadCallback(loadCallback: () -> Unit): SimpleViewPager {
        viewPager.withLoadCallback(loadCallback)

        return this
    }

    fun withPageChange(pageChangeLambda: (index: Int, active: Boolean, wentBack: Boolean) -> Unit): SimpleViewPager {
        // The view-based callback is replaced with a no-op, so only the plain index callback set
        // here does work. withViewPageChange does the reverse.
        viewPager.withPageChange(pageChangeLambda)
        viewPager.withViewPageChange({ _, _, _, _ -> }) { this }

        return this
    }

    fun withViewPageChange(pageChangeLambda: (view: ViewGroup, index: Int, active: Boolean, wentBack: Boolean) -> Unit): SimpleViewPager {
        viewPager.withViewPageChange(pageChangeLambda) { this }
        viewPager.withPageChange { _, _, _ -> }

        return this
    }

    /**
     * Should NOT be used when using [withViewPageChange] or [withPageChange].
     */
    internal fun onTypedPageChangedCallback(callback: (KClass<*>) -> Unit) {
        // The indexed callback is reset here, and the typed one is reset in
        // onIndexedPageChangedCallback, so only one of the two is active.
        viewPager.onTypedPageChangedCallback(callback)
        viewPager.onIndexedPageChangedCallback({})
    }

    /**
     * Should NOT be used when using [withViewPageChange] or [withPageChange].
     */
    internal fun onIndexedPageChangedCallback(callback: (Int) -> Unit) {
        viewPager.onIndexedPageChangedCallback(callback)
        viewPager.onTypedPageChangedCallback({})
    }

    fun withFragments(fragments: List<CoreBaseFragment>): SimpleViewPager {
        viewPager.withFragments(fragments)

        return this
    }

    /**
     * Every pager callback is set to a no-op. The fragments, the indicator and pageChangeListener
     * stay as they are.
     */
    fun cleanConfig(): SimpleViewPager {
        viewPager.withLoadCallback({})
        viewPager.onTypedPageChangedCallback({})
        viewPager.onIndexedPageChangedCallback({})
        viewPager.withPageChange({ _, _, _ -> })
        viewPager.withViewPageChange({ _, _, _, _ -> }) { this }

        return this
    }

    fun <F : CoreBaseFragment> goTo(clazz: KClass<F>) = viewPager.goTo(clazz)

    fun goTo(position: Int) = viewPager.goTo(position)

    fun goSmoothlyTo(position: Int) = viewPager.goSmoothlyTo(position)

    fun <F : CoreBaseFragment> on(clazz: KClass<F>, invoke: (F) -> Unit)
        = viewPager.on(clazz, invoke)

    fun <F : CoreBaseFragment> isIn(clazz: KClass<F>): Boolean = viewPager.isIn(clazz)

    fun <F : CoreBaseFragment> isNotIn(clazz: KClass<F>): Boolean = viewPager.isNotIn(clazz)

    fun isIn(position: Int) = viewPager.isIn(position)

    fun isNotIn(position: Int) = viewPager.isNotIn(position)

    fun isInFirst() = viewPager.isInFirst()

    fun isInLast() = viewPager.isInLast()

    fun inActive(invoke: (CoreBaseFragment) -> Unit) = viewPager.inActive(invoke)

    /**
     * There is one slot, so each call replaces the previous listener.
     */
    fun onPageChangeListener(pageChangeListener: PageChangeListener) {
        this.pageChangeListener = pageChangeListener
    }

    interface PageChangeListener {

        fun pageChange(index: Int)
    }
}
