package com.braririo.core.app.presentation.image

import android.content.Context
import androidx.annotation.CheckResult

/**
 * Entry of the image loading chain: with(context).load(url).into(imageView).
 */
interface ImageTools {
    @CheckResult
    fun with(context: Context): ImageLoad
}
