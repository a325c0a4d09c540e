/*
 * Builds a horizontal bottom bar of ItemBottomNavigation views that share its width equally, and
 * keeps track of which ones are highlighted. withItems or withItemsTypedFragment clears the row,
 * checks item ids, and then gives each item an icon, an optional badge dot and a label.
 * withViewPager reads the first built item to choose between matching pages by fragment class or
 * by position. A click moves the pager when one is set and reports the item's index to the
 * optional listener. Each item stores its own active flag, so styling is only reapplied when that
 * state flips.
 */
package com.braririo.core.app.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.braririo.core.R
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.kosmo.then
import com.braririo.kosmo.toPxIn
import kotlin.reflect.KClass
import org.jetbrains.anko.backgroundResource

@Suppress("MemberVisibilityCanBePrivate")
class BottomNavigation : LinearLayout {

    /**
     * Stays unset until withViewPager is called; the click handler checks isInitialized, so the
     * bar works without a pager.
     */
    private lateinit var viewPager : SimpleViewPager

    private val itemViews = ArrayList<ItemBottomNavigation<*>>()
    /**
     * Kept so that the later init calls made by withItems can read the XML width and height again.
     */
    private var attrs: AttributeSet? = null
    private var onIndexChangeListener : OnIndexChangeListener? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Width defaults to MATCH_PARENT and height to 56 converted with toPxIn. Indices 2 and 3 in
     * the styled-attribute lookup are the positions of layout_width and layout_height in the
     * requested array.
     */
    private fun init(attrs: AttributeSet?, mWeight: Float = 1f) {
        this.attrs = attrs

        var mWidth = ViewGroup.LayoutParams.MATCH_PARENT
        var mHeight = 56.toPxIn(context)
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_100))

        if (attrs != null) {
            val attributeSet = intArrayOf(android.R.attr.id, android.R.attr.background, android.R.attr.layout_width, android.R.attr.layout_height, android.R.attr.layout_alignParentBottom)
            val arr = context.obtainStyledAttributes(attrs, attributeSet)
            mWidth = arr.getLayoutDimension(2, mWidth)
            mHeight = arr.getLayoutDimension(3, mHeight)

            arr.recycle()
        }

        // Only creates ConstraintLayout params when none exist, so params set by the parent during
        // inflation are kept.
        if (layoutParams == null) layoutParams = ConstraintLayout.LayoutParams(mWidth, mHeight)

        val localLayoutParams = layoutParams
        // After withItems this equals the item count; with 3 items of weight 1, each gets a third
        // of the width.
        weightSum = mWeight
        layoutParams = localLayoutParams
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Matches by Java class name; items with no fragment are always set inactive.
     */
    fun <T : CoreBaseFragment> withInitialFragment(klass: KClass<T>): BottomNavigation {

        itemViews.forEach { item ->
            if (item.fragment == null || item.fragment!!.java.name != klass.java.name)
                itemInactive(item)
            else itemActive(item)
        }

        return this
    }

    fun withItems(
        isActiveFirstItem: Boolean = false,
        vararg items: ItemBottomNavigation<*>
    ) = apply {

        // Verification runs before any item view is added, so a duplicate id throws while the bar
        // is still empty.
        removeAllViews()
        itemViews.clear()

        verifyItems(*items)

        init(attrs, items.size.toFloat())
        items.forEachIndexed { index, item -> itemBuilder(item, index) }

        // With no items, first() throws NoSuchElementException.
        when (isActiveFirstItem) {
            true -> itemActive(itemViews.first())
            false -> itemInactive(itemViews.first())
        }

    }


    /**
     * Same flow as withItems, but every item must be typed to the same fragment type T.
     */
    fun <T : CoreBaseFragment> withItemsTypedFragment(
        isActiveFirstItem: Boolean = false,
        vararg items: ItemBottomNavigation<T>
    ) = apply {

        removeAllViews()
        itemViews.clear()

        verifyItems(*items)

        init(attrs, items.size.toFloat())
        items.forEachIndexed { index, item -> itemBuilder(item, index) }

        when (isActiveFirstItem) {
            true -> itemActive(itemViews.first())
            false -> itemInactive(itemViews.first())
        }

    }

    fun withViewPager(viewPager: SimpleViewPager) = apply {

        this.viewPager = viewPager

        // The matching mode is chosen once, here. itemBuilder always gives items indices 0 and up,
        // so the bar uses class matching only when it has no items.
        when {
            // Items without an index are matched to pages by fragment class, otherwise by page position
            itemViews.isEmpty() || itemViews.first().index == -1 -> viewPager.onTypedPageChangedCallback { pageKClass ->
                itemViews.forEach { item ->
                    when (item.fragment) {
                        null -> itemInactive(item)
                        else -> when (item.fragment!!.java.name == pageKClass.java.name) {
                            true -> itemActive(item)
                            false -> itemInactive(item)
                        }
                    }
                }
            }
            else -> viewPager.onIndexedPageChangedCallback { position ->
                itemViews.forEach { item ->
                    when (item.index) {
                        -1 -> itemInactive(item)
                        else -> when (item.index == position) {
                            true -> itemActive(item)
                            false -> itemInactive(item)
                        }
                    }
                }
            }
        }

    }

    /**
     * A bad index throws IndexOutOfBoundsException from the list.
     */
    fun itemActive(index: Int) = itemActive(itemViews[index])

    private fun itemActive(item: ItemBottomNavigation<*>) {
        // Already-active items are skipped, so repeated page callbacks do not restyle them.
        if (!item.active) {
            // A tutorial item gets the plain white colour, and any other item gets the home active
            // drawable.
            item.backgroundResource = item.isFromTutorial.then(R.color.white_100) ?: R.drawable.background_item_active_bottom_navigation_home
            item.imageView?.setColorFilter(ContextCompat.getColor(context, item.isFromTutorial.then(R.color.colorBraririo) ?: R.color.white_100))
            item.textView?.setTextColor(ContextCompat.getColor(context, item.isFromTutorial.then(R.color.colorBraririo) ?: R.color.white_100))
            item.active = true
        }
    }

    fun itemInactive(index: Int) = itemInactive(itemViews[index])

    private fun itemInactive(item: ItemBottomNavigation<*>) {
        if (item.active) {
            item.backgroundResource = R.drawable.background_item_not_active_bottom_navigation_home
            item.imageView?.setColorFilter(ContextCompat.getColor(context, R.color.white_100))
            item.textView?.setTextColor(ContextCompat.getColor(context, R.color.white_100))
            item.active = false
        }
    }

    private fun itemBuilder(item: ItemBottomNavigation<*>, index: Int) {

        // Zero width with weight 1 makes the items split the bar equally against weightSum.
        item.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply { weight = 1f }
        // Overwrites any index set on the item with its position, so it matches the pager page
        // number.
        item.index = index
        item.orientation = LinearLayout.VERTICAL
        item.gravity = Gravity.CENTER
        item.backgroundResource = R.drawable.background_item_not_active_bottom_navigation_home

        item.setPadding(0, 4.toPxIn(context), 0, 0)

        buildIcon(item)
        buildDot(item)
        buildText(item)

        // When the item has a fragment, the click jumps there and highlights the item at once.
        // Otherwise it scrolls smoothly by index and leaves highlighting to the pager callback.
        // The listener is told in both cases.
        item.setOnClickListener {

            // it is the clicked view, which is this same item.
            if (it !is ItemBottomNavigation<*>) return@setOnClickListener

            when {
                ::viewPager.isInitialized && item.fragment != null -> run {
                    viewPager.goTo(item.fragment!!)
                    itemActive(item)
                }
                ::viewPager.isInitialized && item.index != -1 -> viewPager.goSmoothlyTo(item.index)
            }

            onIndexChangeListener?.indexChange(item.index)

        }


        // Views and list are added in the same order, so itemViews[index] is the item at that
        // position.
        addView(item)
        itemViews.add(item)

    }

    private fun buildIcon(item: ItemBottomNavigation<*>) {

        val imageView = AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 22.toPxIn(context))
            setColorFilter(ContextCompat.getColor(context, R.color.white_100))
            setImageResource(item.drawable)

            // A padding of 0 leaves the image view's default padding.
            if (item.padding != 0) setPadding(
                item.padding,
                item.padding,
                item.padding,
                item.padding
            )
        }

        with(item) {
            addView(imageView)
            item.imageView = imageView
        }

    }

    private fun buildDot(item: ItemBottomNavigation<*>) {
        if (!item.showDot) return

        // Drawn over the top end of the 22dp icon, taking no height of its own.
        val size = (item.notificationValue > 0).then(14) ?: 8
        val dot = AppCompatTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size.toPxIn(context), size.toPxIn(context)).apply {
                setMargins(16.toPxIn(context), -(22.toPxIn(context)), 0, (22 - size).toPxIn(context))
            }
            backgroundResource = R.drawable.bg_menu_badge_default
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.white_100))
            textSize = 9f
            // A bare dot gets empty text.
            text = (item.notificationValue > 0).then(item.notificationValue.toString()) ?: ""
        }

        item.addView(dot)
    }

    private fun buildText(item: ItemBottomNavigation<*>) {

        val textView = AppCompatTextView(context).apply {

            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(0, 4.toPxIn(context), 0, 0) }
            // item.text is a string resource id that is resolved here.
            text = context.resources.getString(item.text)
            setTextColor(ContextCompat.getColor(context, R.color.white_100))
            textSize = 10f

        }

        with(item) {
            addView(textView)
            item.textView = textView
        }

    }

    /**
     * Every id must be non-empty and unique within a call. For ids "home", "home", the second one
     * throws.
     */
    private fun verifyItems(vararg items: ItemBottomNavigation<*>) {

        val identifiers = ArrayList<String>()
        items.forEach { item ->
            if (item.itemId.isEmpty())
                throw IdentifierException("No identifier defined for the item: $item")

            if (identifiers.contains(item.itemId))
                throw IdentifierException("Identifier `${item.itemId}` already added")

            identifiers.add(item.itemId)
        }

    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    fun onIndexChangeListener(listener: OnIndexChangeListener) {
        onIndexChangeListener = listener
    }

    /**
     * Thrown by verifyItems for an empty or repeated item id.
     */
    class IdentifierException(message: String) : Exception(message)

    /**
     * Receives the clicked item's index, even when no pager is attached.
     */
    interface OnIndexChangeListener {
        fun indexChange(index: Int)
    }

}
