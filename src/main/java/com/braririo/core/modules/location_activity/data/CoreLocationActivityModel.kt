/*
 * Pairs a favourite activity with a distance value and reads the activity's update time through
 * that activity.
 */
package com.braririo.core.modules.location_activity.data

import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.favourites.data.LocalActivityModel
import java.util.Date

open class CoreLocationActivityModel: CoreBaseModel {

    var favouriteActivity: LocalActivityModel? = null

    var distanceAcos: Double = 0.0

    /**
     * Throws NullPointerException while favouriteActivity is still null, as after the no-argument
     * constructor.
     */
    val updatedAt: Date
    get() = favouriteActivity!!.updatedAt

    constructor()

    constructor(favouriteActivity: LocalActivityModel, distanceCos: Double) {
        this.favouriteActivity = favouriteActivity
        this.distanceAcos = distanceCos
    }
}
