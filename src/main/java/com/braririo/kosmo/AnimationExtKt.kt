package com.braririo.kosmo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import android.view.animation.Animation

/**
 * Allows to configure what to do once the animation ends.
 *
 * @param action Action to be launched
 */
fun Animation.onAnimationEnd(action: (animation: Animation) -> Unit) {
    // Animation holds a single listener, so this replaces one set by onAnimationRepeat or
    // onAnimationStart; only the last of these calls takes effect.
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation) {
            action.invoke(animation)
        }

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationStart(animation: Animation) {}
    })
}

/**
 * Allows to configure what to do once the animation is repeated.
 *
 * @param action Action to be launched
 */
fun Animation.onAnimationRepeat(action: (animation: Animation) -> Unit) {
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
            action.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animation) {}

        override fun onAnimationStart(animation: Animation) {}
    })
}

/**
 * Allows to configure what to do once the animation starts.
 *
 * @param action Action to be launched
 */
fun Animation.onAnimationStart(action: (animation: Animation) -> Unit) {
    this.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            action.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animation) {}

        override fun onAnimationRepeat(animation: Animation) {}
    })
}

/**
 * Listener for [ViewPropertyAnimator] that launches the specified action once
 * animation ends.
 */
fun ViewPropertyAnimator.onAnimationEnd(action: (animator: Animator) -> Unit): ViewPropertyAnimator {
    // setListener replaces any earlier listener on this animator rather than adding another.
    this.setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            action.invoke(animation)
        }
    })

    // Returned so the call can be chained with further animator calls such as start().
    return this
}
