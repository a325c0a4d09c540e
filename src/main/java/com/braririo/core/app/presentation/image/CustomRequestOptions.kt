/*
 * Wraps Glide RequestOptions so callers can build image options without handling Glide types
 * directly. Every instance starts with automatic disk caching, which init applies. Each option
 * method writes the combined result back into requestOptions and returns the wrapper for chaining.
 */
package com.braririo.core.app.presentation.image

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.braririo.core.app.presentation.image.BitmapTransformation.CENTER_CROP
import com.braririo.core.app.presentation.image.BitmapTransformation.CENTER_INSIDE
import com.braririo.core.app.presentation.image.BitmapTransformation.CIRCLE_CROP
import com.braririo.core.app.presentation.image.BitmapTransformation.FIT_CENTER

class CustomRequestOptions constructor(
    requestOptions: RequestOptions = RequestOptions(),
) {
    var requestOptions: RequestOptions = requestOptions

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block sees
     * the field already set. Moving the block above the field would read the field before it is
     * assigned.
     */
    init {
        applyAutomaticDiskCacheStrategy()
    }

    private fun applyAutomaticDiskCacheStrategy() {
        diskCacheStrategy(CacheStrategy.AUTOMATIC)
    }

    fun circleCrop(): CustomRequestOptions {
        bitmapTransformation(CIRCLE_CROP)
        return this
    }

    /**
     * Kotlin's apply returns this wrapper. The when is used as a value, so it must cover every
     * BitmapTransformation constant, and requestOptions is always reassigned.
     */
    private fun bitmapTransformation(bitmapTransformation: BitmapTransformation) = apply {
        requestOptions = when (bitmapTransformation) {
            CIRCLE_CROP -> requestOptions.apply(requestOptions.circleCrop())
            FIT_CENTER -> requestOptions.apply(requestOptions.fitCenter())
            CENTER_CROP -> requestOptions.apply(requestOptions.centerCrop())
            CENTER_INSIDE -> requestOptions.apply(requestOptions.centerInside())
        }
    }

    /**
     * Each CacheStrategy constant maps one to one onto the Glide DiskCacheStrategy of the same
     * name.
     */
    private fun diskCacheStrategy(cacheStrategy: CacheStrategy): CustomRequestOptions {
        requestOptions = when (cacheStrategy) {
            CacheStrategy.NONE -> requestOptions.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE))
            CacheStrategy.ALL -> requestOptions.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL))
            CacheStrategy.DATA -> requestOptions.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA))
            CacheStrategy.RESOURCE -> requestOptions.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
            CacheStrategy.AUTOMATIC -> requestOptions.apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
        }
        return this
    }
}
