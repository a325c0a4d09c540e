/*
 * Plays the opening animation of the main screen. Both toolbar texts are hidden first, and the
 * code waits for the content frame to have a height. Then the animated logo slides into place
 * while, after a short delay, the city name fades in. When the fade ends, the toolbar shrinks, the
 * toolbar city name, navigation and pager appear, and the callback runs.
 */
package com.braririo.modules.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.ContentFrameLayout
import com.braririo.R
import com.braririo.core.app.components.BottomNavigation
import com.braririo.core.app.components.SimpleViewPager
import com.braririo.kosmo.on
import com.braririo.kosmo.onAnimationEnd
import com.braririo.kosmo.secureWaitForHeight
import com.braririo.kosmo.string
import com.braririo.kosmo.toPxIn
import com.braririo.kosmo.visibilityBy
import com.braririo.modules.main.presentation.MainActivity

/**
 * Must be called on a main activity whose layout holds every view looked up below; each cast fails
 * if the view is missing or of another type.
 */
fun MainActivity.splash(onSplashFinish: () -> Unit = {}) {
    val activity: Activity = this
    val tvToolbarLogo = R.id.tvToolbarLogo.on(activity) as TextView
    val tvToolbarCityName = R.id.tvToolbarCityName.on(activity) as TextView
    val tvToolbarLogoAnimated = R.id.tvToolbarLogoAnimated.on(activity) as TextView
    // Both toolbar texts stay hidden until the animations swap them back in.
    listOf(tvToolbarCityName, tvToolbarLogo).visibilityBy { false }
    val tvCityName = R.id.tvCityName.on(activity) as TextView
    val viewPagerMain = R.id.viewPagerMain.on(activity) as SimpleViewPager
    val bottomNavigation = R.id.bottomNavigation.on(activity) as BottomNavigation
    // Animation timings in milliseconds
    val duration = 900
    // The reveal starts 400 ms after the slide, so with 900 ms each the logo moves from 0 to 900
    // ms and the name fades from 400 to 1300 ms.
    val delay = 400
    (android.R.id.content.on(activity) as ContentFrameLayout).secureWaitForHeight(activity) {
        val animateLogo = {
            tvToolbarLogoAnimated.animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .x(44.toFloat())
                .onAnimationEnd {
                    // When the slide ends, the static logo replaces the moving copy; INVISIBLE
                    // keeps the copy's layout space.
                    tvToolbarLogo.visibility = View.VISIBLE
                    tvToolbarLogoAnimated.visibility = View.INVISIBLE
                }.duration = duration.toLong()
        }
        // Shows the app name with all spaces removed before fading it to full opacity.
        val revealCityName = {
            tvCityName.text = R.string.app_name.string().replace(" ", "")
            tvCityName.animate()
                .alpha(1f)
                .onAnimationEnd {
                    // Shrinks the toolbar back to its regular height once the splash ends
                    val resizeToolbar = { viewToResize: ViewGroup ->
                        viewToResize.layoutParams.height = 56.toPxIn(activity)
                        viewToResize.requestLayout()
                    }
                    // Assumes the logo's direct parent is the view group to shrink to 56 dp.
                    resizeToolbar(tvToolbarLogo.parent as ViewGroup)
                    tvToolbarCityName.visibility = View.VISIBLE
                    listOf(bottomNavigation, viewPagerMain).visibilityBy { true }
                    // The caller is notified only after the fade ends, not when the slide ends.
                    onSplashFinish()
                }.duration = duration.toLong()
        }
        animateLogo()
        tvCityName.postDelayed(revealCityName, delay.toLong())
    }
}
