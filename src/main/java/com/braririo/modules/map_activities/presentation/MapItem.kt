/*
 * Base for clusterable map items that wrap a model. Subclasses decide favourite status, and the
 * marker snippet is always null.
 */
package com.braririo.modules.map_activities.presentation

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.maps.android.clustering.ClusterItem

abstract class MapItem<out T : CoreBaseModel>(val model: T) : CoreBaseModel(), ClusterItem {

    abstract fun isFavourite(): Boolean

    override fun getSnippet(): String? {
        return null
    }
}
