/*
 * Shows and hides a snackbar by adding a RelativeLayout, found by its TAG, as the last child of
 * the activity's content frame. show and hide share only that tagged container: show creates or
 * reuses it and hide removes it when its animation ends. Showing shrinks the first content child
 * by the snackbar height while the container slides up by the same amount. Hiding reverses both
 * movements. Durations are given in seconds and converted to milliseconds, so the default 1.1
 * becomes 1100 ms.
 */
package com.braririo.core.app.commons.snackbar

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.ContentFrameLayout
import androidx.core.view.children
import com.braririo.core.R
import com.braririo.kosmo.defineHeightView
import com.braririo.kosmo.dimensions
import com.braririo.kosmo.secureWaitForHeight
import com.braririo.kosmo.toPxIn
import com.github.florent37.viewanimator.ViewAnimator

class Snackbar {

    companion object {

        /**
         * Animation length in seconds.
         */
        private const val defaultDuration: Double = 1.1
        /**
         * Snackbar height in dp; it is also the distance the container slides and the first view
         * shrinks.
         */
        private const val defaultHeight: Int = 56
        /**
         * Tag used to find the container again, both in later show calls and in hide.
         */
        internal val TAG: String = Snackbar::class.java.simpleName

        fun show(activity: Activity) {
            show(activity, R.layout.snackbar_basic)
        }

        /**
         * Uses the basic layout and passes the default height and duration straight through.
         */
        fun show(activity: Activity, postProcessor: (view: ViewGroup) -> Unit = {}) {
            show(activity, R.layout.snackbar_basic, defaultHeight, defaultDuration, postProcessor)
        }

        fun show(activity: Activity, @LayoutRes layout: Int) {
            show(activity, layout, postProcessor = {})
        }

        /**
         * Inflates layout into the shared container, lets postProcessor adjust the inflated root,
         * then animates the container into view. The inflated root must be a ViewGroup, or the
         * cast to ViewGroup throws.
         */
        fun show(
            activity: Activity,
            @LayoutRes layout: Int,
            heightInDp: Int = defaultHeight,
            duration: Double = defaultDuration,
            postProcessor: (view: ViewGroup) -> Unit = {}
        ) {
            val mainContent = activity.findViewById<ContentFrameLayout>(android.R.id.content)
            // Assumes the content frame's first child is a ViewGroup; this is the view whose
            // height the animations change.
            val firstView = mainContent.getChildAt(0) as ViewGroup

            firstView.secureWaitForHeight(activity) {

                var hasSnackbar = false
                // A non-null result means an earlier show left its container in place, so a
                // snackbar is already visible.
                var relativeContainer = mainContent.findViewWithTag<RelativeLayout>(TAG)

                if (relativeContainer == null) {
                    relativeContainer = RelativeLayout(activity).apply {
                        tag = TAG
                        // Adding at childCount puts the container last, so it draws above the
                        // existing content.
                        mainContent.addView(this, mainContent.childCount)
                    }
                    hasSnackbar = false

                } else {
                    hasSnackbar = true
                }

                // Clears the earlier snackbar's views so the container holds one inflated layout
                // at a time.
                relativeContainer.removeAllViews()
                var view =
                    LayoutInflater.from(activity).inflate(layout, null, false).apply {
                        // The -1 arguments are MATCH_PARENT, so the inflated layout fills the
                        // container.
                        relativeContainer.addView(this, RelativeLayout.LayoutParams(-1, -1))
                    }
                postProcessor(view as ViewGroup)

                relativeContainer.defineHeightView(
                    activity,
                    heightInDp,
                    marginTop = activity.dimensions().y
                )

                //Animación de elevación
                if (hasSnackbar) {

                    // For a replacement, the container first drops by one snackbar height. The
                    // animation below then brings it back up to where it was, so the new content
                    // slides in again.
                    relativeContainer.translationY += heightInDp.toPxIn(activity)
                    // The first view is already shrunk. It is briefly given back the snackbar
                    // height (for example 56 dp) and then shrinks to its current height again, in
                    // step with the container.
                    ViewAnimator.animate(firstView)
                        .waitForHeight()
                        .height(
                            firstView.height + heightInDp.toPxIn(activity),
                            firstView.height
                        )
                        .duration((duration * 1000).toLong())
                        .interpolator(DecelerateInterpolator())

                        .andAnimate(relativeContainer)
                        .translationY(relativeContainer.translationY, relativeContainer.translationY - heightInDp.toPxIn(activity))
                        .duration((duration * 1000).toLong())
                        .interpolator(DecelerateInterpolator())

                        .start()

                } else {

                    // For a first show, the first view shrinks by the snackbar height while the
                    // container moves up by the same number of pixels.
                    ViewAnimator.animate(firstView)
                        .waitForHeight()
                        .height(
                            firstView.height,
                            firstView.height - heightInDp.toPxIn(activity)
                        )
                        .duration((duration * 1000).toLong())
                        .interpolator(DecelerateInterpolator())

                        .andAnimate(relativeContainer)
                        .translationY(relativeContainer.translationY, relativeContainer.translationY - heightInDp.toPxIn(activity))
                        .duration((duration * 1000).toLong())
                        .interpolator(DecelerateInterpolator())

                        .start()
                }
            }
        }

        fun hide(activity: Activity) {
            // Uses no delay and no post-processing.
            hide(activity, defaultHeight, defaultDuration, { 0.0 }, {})
        }

        fun hide(activity: Activity, preProcessorWithDelay: (view: ViewGroup) -> Double = { 0.0 }) {
            hide(activity, defaultHeight, defaultDuration, preProcessorWithDelay, {})
        }

        /**
         * preProcessorWithDelay runs at once on the snackbar's root view and returns the delay in
         * seconds before the hide animation starts. For example, 0.5 gives a 500 ms post.
         */
        fun hide(
            activity: Activity,
            heightInDp: Int = defaultHeight,
            duration: Double = defaultDuration,
            preProcessorWithDelay: (view: ViewGroup) -> Double = { 0.0 },
            postProcessor: (view: ViewGroup) -> Unit = {}
        ) {
            val mainContent = activity.findViewById<ContentFrameLayout>(android.R.id.content)
            val firstView = mainContent.getChildAt(0) as ViewGroup
            val layout = mainContent.findViewWithTag<RelativeLayout>(TAG)

            // Returns early when there is nothing to hide: either no container exists or it is
            // empty.
            if (layout == null || layout.children.toList().isEmpty()) {
                //no existe
                return
            }
            
            layout.apply {
                val view = getChildAt(0) as ViewGroup
                val delay = preProcessorWithDelay(view)

                // Handler() with no arguments binds to the calling thread's looper, so hide must
                // be called from a thread that has one, normally the main thread.
                Handler().postDelayed({
                    ViewAnimator.animate(firstView)
                        .height(
                            firstView.height,
                            firstView.height + heightInDp.toPxIn(activity)
                        )
                        .duration((duration * 1000).toLong())
                        .interpolator(DecelerateInterpolator())

                        .andAnimate(layout)
                        .translationY(layout.translationY, layout.translationY + heightInDp.toPxIn(activity))
                        .duration((duration * 1000).toLong())
                        .interpolator(DecelerateInterpolator())

                        .onStart {
                            // Checks the container again, since the delayed animation may start
                            // after its views are gone.
                            if(layout.childCount > 0) {
                                val view = layout.getChildAt(0) as ViewGroup
                                postProcessor(view)
                            }
                        }

                        .onStop {
                            // Removing the container lets the next show call start fresh with
                            // hasSnackbar false.
                            layout.removeAllViews()
                            mainContent.removeView(layout)
                        }

                        .start()
                }, (delay * 1000).toLong()
                )
            }
        }
    }
}
