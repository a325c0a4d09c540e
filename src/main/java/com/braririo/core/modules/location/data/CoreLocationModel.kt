package com.braririo.core.modules.location.data

import java.io.Serializable

/**
 * The user's last known position, in degrees.
 */
data class CoreLocationModel(val latitude: Double, val longitude: Double) : Serializable
