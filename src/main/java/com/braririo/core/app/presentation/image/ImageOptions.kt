package com.braririo.core.app.presentation.image

/** How a loaded bitmap is fitted into its view. */
enum class BitmapTransformation {
    CIRCLE_CROP,
    FIT_CENTER,
    CENTER_CROP,
    CENTER_INSIDE
}

/** Which versions of an image are kept on disk. */
enum class CacheStrategy {
    NONE,
    ALL,
    DATA,
    RESOURCE,
    AUTOMATIC
}
