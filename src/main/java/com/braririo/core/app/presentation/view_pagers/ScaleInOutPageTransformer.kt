/*
 * Page transformer that shrinks pages as they move off-centre, anchoring each at the edge facing
 * the centre.
 */
package com.braririo.core.app.presentation.view_pagers

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScaleInOutPageTransformer : ViewPager.PageTransformer {

    companion object{
        private const val SCALE_MAX= 0.9f
    }

    override fun transformPage(page: View, position: Float) {

        // Pages shrink towards SCALE_MAX as they move off-centre in either direction
        val scaleStart = if (position < 0f) 1 - SCALE_MAX else SCALE_MAX - 1

        // Examples: position -1 gives 0.1 × -1 + 1 = 0.9, and 0.5 gives -0.1 × 0.5 + 1 = 0.95.
        // Pages beyond one width keep shrinking, so 2 gives 0.8.
        val scaleFactor = scaleStart * position + 1

        // Left pages pivot on their right edge and right pages on their left edge, so the gap to
        // the centre page stays closed.
        if (position < 0f) {
            page.pivotX = page.width.toFloat()
            page.pivotY = (page.height / 2).toFloat()
        } else {
            page.pivotX = 0f
            page.pivotY = (page.height / 2).toFloat()
        }

        page.apply {
            scaleX = scaleFactor
            scaleY = scaleFactor
        }

    }
}
