/*
 * Map item that adds a category number used for choosing its icon and an optional marker label.
 */
package com.braririo.modules.map_activities.presentation

import com.braririo.core.app.data.models.CoreBaseModel

abstract class MainMapItem<out T : CoreBaseModel>(
    t: T,
    val categoryNumber: Int,
    val markerLabel: String?
) : MapItem<T>(t) {
    fun hasMarkerLabel(): Boolean = !markerLabel.isNullOrEmpty()
}
