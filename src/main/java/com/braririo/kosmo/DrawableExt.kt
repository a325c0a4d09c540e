/*
 * Builds a drawable, optionally tints it with a color, and hands it to a view background, an
 * ImageView, a menu item or the caller. All state lives in one shared companion: a with…Drawable
 * call must come first, withColor is optional, and each apply or drawable() call runs tint()
 * before reading the result. Tinting mutates the drawable, wraps it and sets an SRC_IN color
 * filter.
 */
package com.braririo.kosmo

import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class DrawableExt {
    companion object {
        /**
         * Holds a resolved color value, not a resource id; 0 makes tint() skip tinting.
         */
        private var mColor: Int = 0
        private lateinit var mDrawable: Drawable
        private lateinit var mWrappedDrawable: Drawable

        fun withDrawable(@DrawableRes drawableRes: Int): Companion {
            // The `!!` throws if getDrawable returns null.
            mDrawable = ContextCompat.getDrawable(Kosmo.context(), drawableRes)!!
            return this
        }

        fun withVectorDrawable(@DrawableRes drawableRes: Int): Companion {
            mDrawable = VectorDrawableCompat.create(Kosmo.context().resources, drawableRes, null) as Drawable
            return this
        }

        fun withDrawable(drawable: Drawable): Companion {
            mDrawable = drawable
            return this
        }

        fun withColor(@ColorRes colorRes: Int): Companion {
            mColor = color(colorRes)
            return this
        }

        private fun tint(): Companion {
            // Guards against an apply or drawable() call made before any drawable was set.
            if (!::mDrawable.isInitialized) {
                throw NullPointerException("withDrawable() method not called")
            }

            if (mColor == 0) {
                // No color requested: hand out the drawable untouched
                mWrappedDrawable = mDrawable
                return this
            }

            // mutate() keeps the color filter from reaching other drawables loaded from the same
            // resource, which share state.
            mWrappedDrawable = mDrawable.mutate()
            mWrappedDrawable = DrawableCompat.wrap(mWrappedDrawable)
            // SRC_IN keeps the drawable's shape and alpha but paints it entirely in mColor.
            mWrappedDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    mColor, BlendModeCompat.SRC_IN)

            return this
        }

        fun applyToBackground(view: View) {
            tint()
            view.background = mWrappedDrawable
        }

        fun applyTo(imageView: ImageView) {
            tint()
            imageView.setImageDrawable(mWrappedDrawable)
        }

        fun applyTo(menuItem: MenuItem) {
            tint()
            menuItem.icon = mWrappedDrawable
        }

        fun drawable(): Drawable {
            tint()
            return mWrappedDrawable
        }
    }
}
