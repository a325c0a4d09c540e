package com.braririo.core.app.components

import android.widget.ImageView
import com.braririo.app.presentation.utils.ViewUtils

/**
 * Shows one of the home pictures (drawables home1 to home9), picked at random. When the picked
 * one is not bundled the image view keeps what it shows.
 */
fun ImageView.loadRandomBackground() {
    val imageId = ViewUtils.getRandomImageId(this)
    if (imageId != 0) setImageResource(imageId)
}
