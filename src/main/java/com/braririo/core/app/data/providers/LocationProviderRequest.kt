package com.braririo.core.app.data.providers

/**
 * The options a screen may set on the location request when it starts tracking.
 */
interface LocationProviderRequest {
    /** Minimum movement in metres between two updates. */
    fun setSmallDisplacement(displacement: Float)
}
