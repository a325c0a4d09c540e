/*
 * Shared registries keyed by activity name, holding tracked fragments and view tree observers,
 * plus the visibility test. A fragment counts as visible only when its view exists, is shown, and
 * its global visible rectangle overlaps a rectangle the size of the default display.
 */
package com.braririo.kosmo

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.ViewTreeObserver

class KosmoFragmentManager {
    companion object {

         internal val treeObserverMap = mutableMapOf<String, ViewTreeObserver>()
        internal val fragmentMap = mutableMapOf<String, MutableList<KosmoFragment>>()

        internal fun <T : KosmoFragment> T.visibleIn(activity: Activity): Boolean {
            if (viewInitialized() && inflatedView.isShown) {
                val rect = Rect()
                inflatedView.getGlobalVisibleRect(rect)
                val screen = activity.getDimensions()
                // intersect returns true only when the two rectangles overlap and clips rect in
                // place; only the Boolean is used.
                return rect.intersect(Rect(0, 0, screen.x, screen.y))
            }
        
            return false
        }

        private fun <T : Activity> T.getDimensions(): Point =
            Point().also(windowManager.defaultDisplay::getSize)
    
    }
    
}
