package com.braririo.modules.map_filter_pages.presentation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.max
import kotlin.math.min

/**
 * Snaps a horizontal list to blocks of items: a block is as many items as fit in the list's
 * width (at least one), and its first item lines up with the list's start. A fling moves at most
 * [maxFlingBlocks] blocks. The callback hears the position a snap goes to ([SnapBlockCallback.onBlockSnap])
 * and, once the list rests there, that it arrived ([SnapBlockCallback.onBlockSnapped]).
 */
class SnapToBlock(private val maxFlingBlocks: Int) : SnapHelper() {

    interface SnapBlockCallback {
        fun onBlockSnap(snapPosition: Int)
        fun onBlockSnapped(snapPosition: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var snapBlockCallback: SnapBlockCallback? = null

    /** The position the last snap was announced for; the list is heading there or rests there. */
    private var snapPosition = RecyclerView.NO_POSITION
    private var isSnappedPending = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isSnappedPending && hasArrived(recyclerView)) {
                isSnappedPending = false
                snapBlockCallback?.onBlockSnapped(snapPosition)
            }
        }
    }

    fun setSnapBlockCallback(callback: SnapBlockCallback?) {
        snapBlockCallback = callback
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = OrientationHelper.createHorizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return out
    }

    /**
     * The block start nearest to the list's start: the first visible block, or the next one when
     * less than half of the first visible item shows.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return null
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val firstView = layoutManager.findViewByPosition(first) ?: return null
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val blockSize = blockSize(layoutManager, helper, firstView)

        var target = blockStart(first, blockSize)
        if (helper.getDecoratedEnd(firstView) - helper.startAfterPadding < helper.getDecoratedMeasurement(firstView) / 2) {
            target = blockStart(first + blockSize, blockSize)
        }
        target = min(target, layoutManager.itemCount - 1)
        announce(target)
        return layoutManager.findViewByPosition(target) ?: firstView
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is LinearLayoutManager || layoutManager.itemCount == 0) return RecyclerView.NO_POSITION
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
        val firstView = layoutManager.findViewByPosition(first) ?: return RecyclerView.NO_POSITION
        val blockSize = blockSize(layoutManager, OrientationHelper.createHorizontalHelper(layoutManager), firstView)

        // Forwards: the block after the one shown, up to maxFlingBlocks on; backwards: the start
        // of the partly hidden first block.
        val target = if (velocityX > 0) blockStart(first, blockSize) + blockSize * max(1, maxFlingBlocks)
        else blockStart(first, blockSize)
        val position = min(max(target, 0), layoutManager.itemCount - 1)
        announce(position)
        return position
    }

    private fun announce(position: Int) {
        if (position != snapPosition) {
            snapPosition = position
            isSnappedPending = true
            snapBlockCallback?.onBlockSnap(position)
        }
    }

    /** The announced item lines up with the list's start, or the list can't scroll further. */
    private fun hasArrived(recyclerView: RecyclerView): Boolean {
        val layoutManager = recyclerView.layoutManager ?: return false
        val view = layoutManager.findViewByPosition(snapPosition) ?: return false
        return calculateDistanceToFinalSnap(layoutManager, view)[0] == 0 || !recyclerView.canScrollHorizontally(1)
    }

    private fun blockSize(layoutManager: LinearLayoutManager, helper: OrientationHelper, itemView: View): Int {
        val itemWidth = helper.getDecoratedMeasurement(itemView)
        if (itemWidth <= 0) return 1
        return max(1, min(helper.totalSpace / itemWidth, layoutManager.itemCount))
    }

    private fun blockStart(position: Int, blockSize: Int) = position - position % blockSize
}
