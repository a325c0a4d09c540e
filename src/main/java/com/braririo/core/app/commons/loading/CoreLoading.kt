/*
 * Shows and removes a full-screen loading overlay above an activity's content. Both show and hide
 * find the android.R.id.content frame and do their work in the callback given to
 * secureWaitForHeight on its first child. The overlay is a RelativeLayout found again by its tag,
 * so a repeated show reuses it and swaps its inflated contents, and hide removes it if present.
 */
package com.braririo.core.app.commons.loading

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.ContentFrameLayout
import com.braririo.core.R
import com.braririo.kosmo.defineHeightView
import com.braririo.kosmo.secureWaitForHeight
import com.github.florent37.viewanimator.ViewAnimator

open class CoreLoading {
    companion object {
        private val TAG = CoreLoading::class.java.simpleName
        private const val duration = 1.2

        fun show(activity: Activity, layout: Int = R.layout.loading_basic, postProcessor: (ViewGroup) -> (Unit) = {}) {

            val contentLayout = activity.findViewById(android.R.id.content) as ContentFrameLayout
            val contentView = contentLayout.getChildAt(0) as ViewGroup

            contentView.secureWaitForHeight(activity) {
                var mViewLoading = contentLayout.findViewWithTag<RelativeLayout>(TAG)

                // Recorded before the container may be created, so the later branch can tell a
                // reused overlay from a new one.
                val containerExists = mViewLoading != null

                if (mViewLoading == null) {
                    mViewLoading = RelativeLayout(activity)
                    mViewLoading.tag = TAG
                    mViewLoading.alpha = 0f
                    // Added at the last index so it draws above the existing content in the frame.
                    contentLayout.addView(mViewLoading, contentLayout.childCount)
                }

                // Clears the previous inflation so repeated calls replace the loading layout
                // instead of stacking it.
                mViewLoading.removeAllViews()
                val loadingLayout = LayoutInflater.from(activity).inflate(layout, null, false)
                mViewLoading.addView(loadingLayout, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

                // The cast requires the layout's root to be a ViewGroup; otherwise it throws
                // ClassCastException before the fade-in.
                postProcessor.invoke(loadingLayout as ViewGroup)

                // Only a newly created container is sized and faded in
                if (!containerExists) {
                    mViewLoading.defineHeightView(activity)

                    // Fades from the initial alpha of 0 to 1 over 1000 ms.
                    val viewAnimator = ViewAnimator.animate(mViewLoading).alpha(mViewLoading.alpha, 1f).duration(1000).interpolator(DecelerateInterpolator())

                    viewAnimator.start()
                }
            }
        }

        fun hide(activity: Activity) {
            val contentLayout = activity.findViewById(android.R.id.content) as ContentFrameLayout
            val contentView = contentLayout.getChildAt(0) as ViewGroup
            contentView.secureWaitForHeight(activity) {
                val mViewLoading = contentLayout.findViewWithTag<RelativeLayout>(TAG)
                if (mViewLoading != null) {
                    contentLayout.removeView(mViewLoading)
                }
            }
        }
    }
}
