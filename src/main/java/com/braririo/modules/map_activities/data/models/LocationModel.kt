package com.braririo.modules.map_activities.data.models

import java.io.Serializable

/**
 * A point on the map, in degrees.
 */
data class LocationModel(val latitude: Double, val longitude: Double) : Serializable
