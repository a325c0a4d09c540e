/*
 * Draws one dot per adapter page of the attached ViewPager, plus a rounded bar over the current
 * page that stretches and shrinks with the swipe. Nothing is drawn until initViewPager attaches a
 * pager and registers this view as its page listener, detaching it from any earlier pager.
 * onPageScrolled stores the position and offset that onDraw reads. With no pager or adapter the
 * count is zero, so the measured width is padding only and onDraw returns at once.
 */
package com.braririo.core.app.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.braririo.core.R

/**
 * Page dots for a ViewPager: one dot a page, the current page's dot stretched into a bar that
 * follows the swipe.
 */
class ExtensiblePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), ViewPager.OnPageChangeListener {

    /**
     * Sizes are given in dp and scaled to pixels: a 3 dp radius and 12 dp between dot centres.
     */
    private val density = resources.displayMetrics.density
    private val dotRadius = 3 * density
    private val spacing = 12 * density
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_75)
    }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_100)
    }
    private val bar = RectF()

    private var viewPager: ViewPager? = null
    private var position = 0
    private var offset = 0f

    fun initViewPager(viewPager: ViewPager) {
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        position = viewPager.currentItem
        offset = 0f
        visibility = VISIBLE
        requestLayout()
        invalidate()
    }

    private val count: Int get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each dot takes one spacing slot of width; the height fits two dot diameters.
        val width = (count * spacing + paddingLeft + paddingRight).toInt()
        val height = (dotRadius * 4 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val count = count
        if (count == 0) return
        // Centres the row, e.g. width 100 px, three dots and spacing 12 px give startX = (100 -
        // 36) / 2 + 6 = 38, so the dots sit at 38, 50 and 62.
        val startX = (width - count * spacing) / 2f + spacing / 2f
        val y = height / 2f
        for (i in 0 until count) canvas.drawCircle(startX + i * spacing, y, dotRadius, inactivePaint)
        // The bar stretches from the current dot towards the next one during the first half of a
        // swipe, and shrinks onto it during the second half.
        val from = startX + position * spacing
        // Offset 0.25 gives a left factor of 0 and a right factor of 0.5, so the bar spans from
        // the current dot to halfway. Offset 0.75 gives 0.5 and 1, so the bar runs from halfway to
        // the next dot.
        val left = from + spacing * ((offset - 0.5f) * 2).coerceIn(0f, 1f)
        val right = from + spacing * (offset * 2).coerceIn(0f, 1f)
        bar.set(left - dotRadius, y - dotRadius, right + dotRadius, y + dotRadius)
        canvas.drawRoundRect(bar, dotRadius, dotRadius, activePaint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        this.offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Mid-swipe the offset is non-zero and onPageScrolled already sets the position, so the
        // page is applied here only when the scroll has come to rest.
        if (offset == 0f) {
            this.position = position
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
