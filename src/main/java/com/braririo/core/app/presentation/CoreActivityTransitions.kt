package com.braririo.core.app.presentation

import com.braririo.core.R

/**
 * The animations of an activity: the pair played when it opens (entering, leaving) and the pair
 * played when it goes away. Handed to the new activity as an extra (BaseActivity.KEY_TRANSITION).
 */
enum class CoreActivityTransitions(
    val animInitEnter: Int,
    val aniInitExit: Int,
    val animEndEnter: Int,
    val animEndExit: Int
) {
    /** A screen below the current one: it slides up over it and back down. */
    SON(R.anim.transition_slide_in_up, R.anim.transition_stay, R.anim.transition_stay, R.anim.transition_slide_out_down),

    /** A screen beside the current one: it slides in from the right and back out. */
    BROTHER(R.anim.transition_slide_in_right, R.anim.transition_slide_out_left, R.anim.transition_slide_in_left, R.anim.transition_slide_out_right),

    FADE(R.anim.transition_fade_in, R.anim.transition_fade_out, R.anim.transition_fade_in, R.anim.transition_fade_out)
}
