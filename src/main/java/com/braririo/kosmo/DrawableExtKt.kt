/*
 * Extension functions that run the DrawableExt builder in one call: each loads a drawable from a
 * resource id or takes an existing one, optionally tints it, then sets it as a View background, an
 * ImageView image or a MenuItem icon, or returns it.
 */
package com.braririo.kosmo

import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun <T : View> T.withVectorDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    DrawableExt.withVectorDrawable(drawableRes).withColor(colorRes).applyToBackground(this)
}

/**
 * For an ImageView receiver Kotlin picks this more specific overload over the View one, so the
 * drawable becomes the image content rather than the background.
 */
fun <T : ImageView> T.withVectorDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    DrawableExt.withVectorDrawable(drawableRes).withColor(colorRes).applyTo(this)
}

fun <T : MenuItem> T.withVectorDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    DrawableExt.withVectorDrawable(drawableRes).withColor(colorRes).applyTo(this)
}

/**
 * The default colorRes of 0 skips withColor, so vectorDrawable() with no argument calls tint()
 * without setting a color.
 */
fun @receiver:DrawableRes Int.vectorDrawable(@ColorRes colorRes: Int = 0): Drawable {
    return when (colorRes) {
        0 -> DrawableExt.withVectorDrawable(this).drawable()
        else -> DrawableExt.withVectorDrawable(this).withColor(colorRes).drawable()
    }
}

fun <T : View> T.withDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    DrawableExt.withDrawable(drawableRes).withColor(colorRes).applyToBackground(this)
}

fun <T : ImageView> T.withDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    DrawableExt.withDrawable(drawableRes).withColor(colorRes).applyTo(this)
}

fun <T : MenuItem> T.withDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    DrawableExt.withDrawable(drawableRes).withColor(colorRes).applyTo(this)
}

fun @receiver:DrawableRes Int.drawable(@ColorRes colorRes: Int = 0): Drawable {
    return when (colorRes) {
        0 -> DrawableExt.withDrawable(this).drawable()
        else -> DrawableExt.withDrawable(this).withColor(colorRes).drawable()
    }
}

/**
 * Unlike the resource-id overloads, this passes the caller's own drawable object into tint(),
 * which calls mutate() on it.
 */
fun <T : View> T.withDrawable(drawable: Drawable, @ColorRes colorRes: Int) {
    DrawableExt.withDrawable(drawable).withColor(colorRes).applyToBackground(this)
}

fun <T : ImageView> T.withDrawable(drawable: Drawable, @ColorRes colorRes: Int) {
    DrawableExt.withDrawable(drawable).withColor(colorRes).applyTo(this)
}

fun <T : MenuItem> T.withDrawable(drawable: Drawable, @ColorRes colorRes: Int) {
    DrawableExt.withDrawable(drawable).withColor(colorRes).applyTo(this)
}

/**
 * Lets an existing drawable go through the same optional tint as the Int overloads.
 */
fun Drawable.drawable(@ColorRes colorRes: Int = 0): Drawable {
    return when (colorRes) {
        0 -> DrawableExt.withDrawable(this).drawable()
        else -> DrawableExt.withDrawable(this).withColor(colorRes).drawable()
    }
}
