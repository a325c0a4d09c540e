/*
 * Wraps ViewPager to show a list of CoreBaseFragment pages, with switches for drag and animated
 * scrolling plus several page-change listeners. withFragments installs the pages and an adapter
 * and hooks each fragment's loadCallback into a shared counter. Once every page has reported, the
 * stored load callback runs after a delay. Page changes fan out to the typed, indexed, position
 * and layout listeners in a fixed order. Navigation and queries find pages by position or by
 * matching the fragment's runtime class name.
 */
package com.braririo.core.app.components

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.Kosmo
import com.braririo.kosmo.onPageChange

import kotlin.reflect.KClass

class InternalViewPager : ViewPager {

    private var viewPager: ViewPager? = null
    private val fragments = mutableListOf<CoreBaseFragment>()
    private var smoothScroll: Boolean = true
    private var drag: Boolean = true
    private var internalLoad: Int = 0
    private var typedPageChangedLambda: (KClass<*>) -> Unit = {}
    private var indexedPageChangedLambda: Int.() -> Unit = {}
    private var pageChangeLambda: (position: Int, isFirst: Boolean, isLast: Boolean) -> Unit =
            { _, _, _ -> }
    private var viewPageChangeLambda: (viewPager: ViewGroup, position: Int, isFirst: Boolean, isLast: Boolean) -> Unit =
            { _, _, _, _ -> }
    private var lambdaLayout: () -> RelativeLayout? = { null }
    private var loadCallback: () -> Unit = {}

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Each change fires the class listener, then the index listener, then the position
        // listener, then the layout listener, then the pageChange hook. With 4 fragments, position
        // 3 gives isFirst false and isLast true.
        onPageChange {
            typedPageChangedLambda(fragments[it]::class)
            indexedPageChangedLambda(it)
            pageChangeLambda(it, it == 0, it == fragments.size - 1)
            // When lambdaLayout returns null, viewPageChangeLambda is skipped for this change.
            lambdaLayout()?.let { viewPager ->
                viewPageChangeLambda(viewPager, it, it == 0, it == fragments.size - 1)
            }
            pageChange(it)
        }
    }

    protected fun pageChange(index: Int) {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With drag off, both touch methods return false without calling super, so the pager never
        // swipes and only code can move it.
        return drag && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return drag && super.onInterceptTouchEvent(event)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // The flag overrides the caller: after withNoScroll, goSmoothlyTo(2) still jumps to page 2
        // without animation.
        if (!this.smoothScroll) super.setCurrentItem(item, false)
        else super.setCurrentItem(item, smoothScroll)
    }

    override fun setCurrentItem(item: Int) {
        if (!smoothScroll) super.setCurrentItem(item, false)
        else super.setCurrentItem(item, true)
    }

    fun withScroll(): InternalViewPager {
        smoothScroll = true
        return this
    }

    fun withNoScroll(): InternalViewPager {
        smoothScroll = false
        return this
    }

    fun withDrag(): InternalViewPager {
        drag = true
        return this
    }

    fun withNoDrag(): InternalViewPager {
        drag = false
        return this
    }

    fun withLoadCallback(loadCallback: () -> Unit): InternalViewPager {
        this.loadCallback = loadCallback
        return this
    }

    fun withPageChange(pageChangeLambda: (position: Int, isFirst: Boolean, isLast: Boolean) -> Unit): InternalViewPager {
        this.pageChangeLambda = pageChangeLambda
        return this
    }

    fun withViewPageChange(
        pageChangeLambda: (viewPager: ViewGroup, position: Int, isFirst: Boolean, isLast: Boolean) -> Unit,
        lambdaLayout: () -> RelativeLayout?,
    ): InternalViewPager {
        this.viewPageChangeLambda = pageChangeLambda
        this.lambdaLayout = lambdaLayout
        return this
    }

    internal fun onTypedPageChangedCallback(callback: (KClass<*>) -> Unit) {
        this.typedPageChangedLambda = callback
    }

    internal fun onIndexedPageChangedCallback(callback: (Int) -> Unit) {
        this.indexedPageChangedLambda = callback
    }

    /**
     * Clears the old list and resets the ready counter, so a second call starts counting reports
     * from zero.
     */
    fun withFragments(fragments: List<CoreBaseFragment>): InternalViewPager {
        this.fragments.clear()
        internalLoad = 0
        fragments.forEach {
            // The counter counts reports, not distinct fragments, so repeated reports from one
            // fragment also move it toward fragments.size.
            it.loadCallback = {
                verifyReadyState();
            }
        }
        this.fragments.addAll(fragments)
        val adapter = SimpleViewPagerAdapter<CoreBaseFragment>(Kosmo.fragmentManager())
        adapter.addViewPages(this.fragments)
        this.adapter = adapter
        // Keeping every page within the offscreen limit keeps all fragments alive, not just
        // neighbours of the current one.
        offscreenPageLimit = this.fragments.size
        return this
    }

    fun <F : CoreBaseFragment> goTo(clazz: KClass<F>) {
        // Matches on the runtime class name, so a subclass instance does not match its parent's
        // KClass. With no match, navigation falls back to index 0.
        val fragment = fragments.firstOrNull { it.javaClass.name == clazz.java.name }
        goTo(fragment?.let { fragments.indexOf(it) } ?: 0)
    }

    fun goTo(position: Int) {
        setCurrentItem(position, false)
    }

    fun goSmoothlyTo(position: Int) {
        setCurrentItem(position, true)
    }

    fun <F : CoreBaseFragment> on(clazz: KClass<F>, invoke: F.() -> Unit) {
        val fragment = fragments.firstOrNull { it.javaClass.name == clazz.java.name }
        fragment?.also {
            // The cast is unchecked. Only the first fragment whose class name matches gets the
            // block, and nothing runs when none matches.
            invoke(it as F)
        }
    }

    fun <F : CoreBaseFragment> isIn(clazz: KClass<F>): Boolean {
        val fragment = fragments.firstOrNull { it.javaClass.name == clazz.java.name }
        // With no matching fragment the index falls back to 0, so the result is true whenever the
        // first page is shown.
        return (fragment?.let { fragments.indexOf(it) } ?: 0) == currentItem
    }

    fun <F : CoreBaseFragment> isNotIn(clazz: KClass<F>): Boolean {
        return !isIn(clazz)
    }

    fun isIn(position: Int): Boolean {
        return currentItem == position
    }

    fun isNotIn(position: Int): Boolean {
        return !isIn(position)
    }

    fun isInFirst(): Boolean {
        return currentItem == 0
    }

    fun isInLast(): Boolean {
        return currentItem == fragments.size - 1
    }

    fun inActive(invoke: CoreBaseFragment.() -> Unit) {
        if (fragments.isNotEmpty()) {
            // The non-empty guard keeps currentItem 0 from indexing an empty list.
            invoke(fragments[currentItem])
        }
    }

    fun <T : CoreBaseFragment> withInitialFragment(klass: KClass<T>) {
        goTo(klass)
    }

    fun withInitialIndex(index: Int) {
        goTo(index)
    }

    // Fires the load callback once every fragment has reported it is loaded
    private fun verifyReadyState() {
        if (++internalLoad == fragments.size) {
            // loadCallback is read only when the delayed runnable runs, so a callback set before
            // then is the one invoked.
            Handler().postDelayed({
                loadCallback()
            }, 2000)
        }
    }
}
