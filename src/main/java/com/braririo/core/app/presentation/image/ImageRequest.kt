/*
 * Second stage of the image chain: refine a started request with options and a listener, then send
 * it into a view.
 */
package com.braririo.core.app.presentation.image

import android.widget.ImageView
import androidx.annotation.CheckResult

interface ImageRequest {
    @CheckResult
    fun apply(requestOptions: CustomRequestOptions): ImageRequest

    @CheckResult
    fun listener(listener: ImageRequestListener): ImageRequest

    fun into(imageView: ImageView)
}
