/*
 * Extension helpers that set an ImageView's icon, tint and visibility from a numeric type code,
 * and show or hide views at once or with an alpha fade. The show and hide variants differ only in
 * duration (100, 200 or 400 ms) and in whether hiding ends in GONE or INVISIBLE. They all funnel
 * into the private hide and hideAnimated helpers or into show and showAnimated. The animated forms
 * set the final visibility only in the animation's end callback.
 */
package com.braririo.core.app.commons.extensions

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.braririo.core.R
import com.braririo.kosmo.then
import java.util.Locale

/**
 * Codes run through an if-else chain, so the first matching branch wins; any code outside the
 * listed values and ranges hides the view. For most codes isLongImage hides the image, but codes
 * 51, 61 and 70 are the reverse and are shown only when isLongImage is true. For example, type 51
 * with isLongImage false ends GONE.
 */
fun <T : ImageView> T.buildImageType(
    type: Int,
    @ColorRes tintColor: Int = R.color.grey_06,
    isLongImage: Boolean = false,
    showFlags: Boolean = false
) {

    if (type == 1 || type in 10..19) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        // With flags, the tint is cleared so the flag drawable keeps its own colours; without
        // flags, the bubble icon is tinted with tintColor.
        if (showFlags) {
            setImageResource(R.drawable.ic_es)
            ImageViewCompat.setImageTintList(this, null)
        } else {
            setImageResource(R.drawable.ic_bubble)
            ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
        }
    } else if (type == 20 || type in 100..109) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        if (showFlags) {
            val locale = Locale.getDefault()
            // The country comes from the default locale at call time and is compared
            // case-insensitively: "us" gives ic_us, while any other country, or an empty one,
            // gives ic_gb.
            setImageResource(if (locale.country.equals("US", true)) R.drawable.ic_us else R.drawable.ic_gb)
            ImageViewCompat.setImageTintList(this, null)
        } else {
            setImageResource(R.drawable.ic_bubble)
            ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
        }
    } else if (type in 200..209) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        if (showFlags) {
            val locale = Locale.getDefault()
            // Same rule as the previous branch: only a "BR" country picks ic_br, and every other
            // locale falls back to ic_pt.
            setImageResource(if (locale.country.equals("BR", true)) R.drawable.ic_br else R.drawable.ic_pt)
            ImageViewCompat.setImageTintList(this, null)
        } else {
            setImageResource(R.drawable.ic_bubble)
            ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
        }
    } else if (type in 300..309) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        if (showFlags) {
            setImageResource(R.drawable.ic_fr)
            ImageViewCompat.setImageTintList(this, null)
        } else {
            setImageResource(R.drawable.ic_bubble)
            ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
        }
    } else if (type in 400..409) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        if (showFlags) {
            setImageResource(R.drawable.ic_it)
            ImageViewCompat.setImageTintList(this, null)
        } else {
            setImageResource(R.drawable.ic_bubble)
            ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
        }
    } else if (type == 50) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        setImageResource(R.drawable.ic_meal)
        ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
    } else if (type == 51) {
        // Inverted rule: this icon is visible only when isLongImage is true.
        visibility = if (isLongImage) View.VISIBLE else View.GONE

        setImageResource(R.drawable.ic_transport_meal)

        ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
    } else if (type == 60) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        setImageResource(R.drawable.ic_reservas)
        ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
    } else if (type == 61) {
        visibility = if (isLongImage) View.VISIBLE else View.GONE

        setImageResource(R.drawable.ic_transport_ticket)
        ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
    } else if (type == 70) {
        visibility = if (isLongImage) View.VISIBLE else View.GONE

        setImageResource(R.drawable.ic_transport_accomodation)
        ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
    } else if (type == 80) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        setImageResource(R.drawable.ic_bus)
        ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
    } else if (type == 90) {
        visibility = if (isLongImage) View.GONE else View.VISIBLE

        setImageResource(R.drawable.ic_music)
        ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tintColor))
    } else {
        // Only this branch leaves the drawable and tint unchanged, because a view that is GONE
        // does not show them.
        visibility = View.GONE
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    show()
}

/**
 * Does nothing if the view is already VISIBLE. The fade runs while visibility is still its old
 * value, and VISIBLE is set only when the animation ends.
 */
fun View.showAnimated(duration: Long = 200L) {
    if (visibility != View.VISIBLE) {
        val animation: Animation = AlphaAnimation(0.0f, 1.0f)
        // fillAfter keeps the final alpha of 1 applied after the animation finishes.
        animation.fillAfter = true
        animation.duration = duration
        animation.listener(onEnd = { show() })
        startAnimation(animation)
    }
}

fun View.showFastAnimated() {
    showAnimated(100L)
}

fun View.showSlowAnimated() {
    showAnimated(400L)
}

fun View.invisible() {
    hide(false)
}

/**
 * Like goneAnimated, this has no effect unless the view is currently VISIBLE, so it cannot turn a
 * GONE view into INVISIBLE.
 */
fun View.invisibleAnimated(duration: Long = 200L) {
    hideAnimated(duration, false)
}

fun View.invisibleFastAnimated() {
    invisibleAnimated(100L)
}

fun View.invisibleSlowAnimated() {
    invisibleAnimated(400L)
}

fun View.gone() {
    hide(true)
}

fun View.goneAnimated(duration: Long = 200L) {
    hideAnimated(duration, true)
}

fun View.goneFastAnimated() {
    goneAnimated(100L)
}

// GONE when requested, otherwise INVISIBLE
private fun View.hide(gone: Boolean = false) {
    visibility = gone.then(View.GONE) ?: View.INVISIBLE
}

/**
 * Animates only from VISIBLE: for a view that is already INVISIBLE or GONE no animation starts and
 * no visibility change happens. For example, goneAnimated on an INVISIBLE view leaves it
 * INVISIBLE.
 */
private fun View.hideAnimated(duration: Long = 200L, gone: Boolean = false) {
    if (visibility == View.VISIBLE) {
        val animation: Animation = AlphaAnimation(1.0f, 0.0f)
        // No fillAfter: the view is hidden at the end anyway, and a kept alpha of 0 would leave it
        // transparent when it is shown again.
        animation.fillAfter = false
        animation.duration = duration
        // Hiding waits until the fade ends, so the view stays visible for the whole animation.
        animation.listener(onEnd = { hide(gone) })
        startAnimation(animation)
    }
}
