/*
 * First stage of the fluent image chain: set defaults, choose a url or drawable source, or cancel
 * a view's load.
 */
package com.braririo.core.app.presentation.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.CheckResult

interface ImageLoad {
    @CheckResult
    fun applyDefaultOptions(requestOptions: CustomRequestOptions): ImageLoad

    @CheckResult
    fun load(url: String): ImageRequest

    @CheckResult
    fun load(drawable: Drawable): ImageRequest

    fun cancelRequest(imageView: ImageView)
}
