package com.braririo.core.app.data.providers

/**
 * The options a screen may set on a location tracking request.
 */
interface LocationProviderRequest {
    fun setSmallDisplacement(displacement: Float)
}
