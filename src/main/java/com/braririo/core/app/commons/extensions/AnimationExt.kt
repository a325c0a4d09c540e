package com.braririo.core.app.commons.extensions

import android.view.animation.Animation

/**
 * Runs the given blocks as the animation starts, repeats and ends.
 */
fun Animation.listener(onStart: () -> Unit = {}, onRepeat: () -> Unit = {}, onEnd: () -> Unit = {}) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) = onStart()
        override fun onAnimationRepeat(animation: Animation?) = onRepeat()
        override fun onAnimationEnd(animation: Animation?) = onEnd()
    })
}
