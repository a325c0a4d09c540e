/*
 * Maps an integer activity type code onto an ImageView's icon, tint and visibility. Five language
 * ranges (1 or 10–19, 20 or 100–109, 200–209, 300–309 and 400–409) show an untinted flag drawable
 * when showFlags is set, or a tinted bubble otherwise. Each of the single codes 50, 51, 60, 61,
 * 70, 80 and 90 picks its own icon, always tinted. The isLongImage flag decides visibility: most
 * types hide the view for long images, but 51, 61 and 70 do the reverse. Unlisted codes leave the
 * view untouched.
 */
package com.braririo.app.presentation.binding_adapters

import android.content.res.ColorStateList
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView

import androidx.core.widget.ImageViewCompat

import com.braririo.R

class ImageBindingAdapters {

    companion object {

        /**
         * JvmStatic exposes this as a static method for Java and data binding callers, but without
         * JvmOverloads they do not see the showFlags default and must pass all five arguments.
         */
        @JvmStatic
        fun setActivityType(
            imageView: ImageView,
            type: Int,
            tintColor: Int,
            isLongImage: Boolean,
            showFlags: Boolean = false
        ) {
            // This is a color int rather than a resource id, because it goes straight into
            // ColorStateList.valueOf.
            val colorActivity = tintColor

            // These ranges match TextBindingAdapters.setActivityType, which labels this one
            // R.string.spanish. The five range branches differ only in the flag drawable.
            if (type == 1 || type in 10..19) {

                // The range types are shown only for short images, so a long-image row hides this
                // view.
                imageView.visibility = if (isLongImage) GONE else VISIBLE

                if (showFlags) {
                    imageView.setImageResource(R.drawable.ic_es)
                    // The tint must be cleared because a recycled view may still carry the bubble
                    // tint from an earlier bind; left in place, it would paint the whole flag in
                    // one color.
                    ImageViewCompat.setImageTintList(imageView, null)
                } else {
                    imageView.setImageResource(R.drawable.ic_bubble)
                    // For example, type 12 with showFlags false and a green tintColor gives a
                    // green bubble that is visible only when isLongImage is false.
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorActivity))
                }

            } else if (type == 20 || type in 100..109) {

                imageView.visibility = if (isLongImage) GONE else VISIBLE

                if (showFlags) {
                    imageView.setImageResource(R.drawable.ic_gb)
                    ImageViewCompat.setImageTintList(imageView, null)
                } else {
                    imageView.setImageResource(R.drawable.ic_bubble)
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorActivity))
                }

            } else if (type in 200..209) {

                imageView.visibility = if (isLongImage) GONE else VISIBLE

                if (showFlags) {
                    imageView.setImageResource(R.drawable.ic_pt)
                    ImageViewCompat.setImageTintList(imageView, null)
                } else {
                    imageView.setImageResource(R.drawable.ic_bubble)
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorActivity))
                }

            } else if (type in 300..309) {

                imageView.visibility = if (isLongImage) GONE else VISIBLE

                if (showFlags) {
                    imageView.setImageResource(R.drawable.ic_fr)
                    ImageViewCompat.setImageTintList(imageView, null)
                } else {
                    imageView.setImageResource(R.drawable.ic_bubble)
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorActivity))
                }
            } else if (type in 400..409) {

                imageView.visibility = if (isLongImage) GONE else VISIBLE

                if (showFlags) {
                    imageView.setImageResource(R.drawable.ic_it)
                    ImageViewCompat.setImageTintList(imageView, null)
                } else {
                    imageView.setImageResource(R.drawable.ic_bubble)
                    ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(colorActivity))
                }
            } else {
                // Single codes are handled here. A code matched neither here nor above keeps the
                // old image, tint and visibility, so a recycled view shows the previous row's
                // icon.
                when (type) {
                    50 -> {
                        imageView.visibility = if (isLongImage) GONE else VISIBLE
                        imageView.setImageResource(R.drawable.ic_meal)
                        ImageViewCompat.setImageTintList(
                            imageView,
                            ColorStateList.valueOf(colorActivity)
                        )
                    }
                    51 -> {
                        // The test is inverted here: 51, like 61 and 70, is visible only when
                        // isLongImage is true, so isLongImage false gives GONE.
                        imageView.visibility = if (!isLongImage) GONE else VISIBLE
                        imageView.setImageResource(R.drawable.ic_transport_meal)
                        ImageViewCompat.setImageTintList(
                            imageView,
                            ColorStateList.valueOf(colorActivity)
                        )
                    }
                    // Code 60, like 50, 80 and 90, is shown only for short images.
                    60 -> {
                        imageView.visibility = if (isLongImage) GONE else VISIBLE
                        imageView.setImageResource(R.drawable.ic_reservas)
                        ImageViewCompat.setImageTintList(
                            imageView,
                            ColorStateList.valueOf(colorActivity)
                        )
                    }
                    61 -> {
                        // The bus-and-ticket code uses the same inverted rule as 51.
                        imageView.visibility = if (!isLongImage) GONE else VISIBLE
                        imageView.setImageResource(R.drawable.ic_transport_ticket)
                        ImageViewCompat.setImageTintList(
                            imageView,
                            ColorStateList.valueOf(colorActivity)
                        )
                    }
                    70 -> {
                        // Code 70 is likewise shown only for long images.
                        imageView.visibility = if (!isLongImage) GONE else VISIBLE
                        imageView.setImageResource(R.drawable.ic_transport_accomodation)
                        ImageViewCompat.setImageTintList(
                            imageView,
                            ColorStateList.valueOf(colorActivity)
                        )
                    }
                    80 -> {
                        imageView.visibility = if (isLongImage) GONE else VISIBLE
                        imageView.setImageResource(R.drawable.ic_bus)
                        ImageViewCompat.setImageTintList(
                            imageView,
                            ColorStateList.valueOf(colorActivity)
                        )
                    }
                    90 -> {
                        imageView.visibility = if (isLongImage) GONE else VISIBLE
                        imageView.setImageResource(R.drawable.ic_music)
                        ImageViewCompat.setImageTintList(
                            imageView,
                            ColorStateList.valueOf(colorActivity)
                        )
                    }
                }
            }
        }
    }
}
