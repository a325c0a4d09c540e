/*
 * Callbacks that report whether an image request failed or delivered its image.
 */
package com.braririo.core.app.presentation.image

interface ImageRequestListener {
    fun onLoadFailed()
    fun onResourceReady()
}
