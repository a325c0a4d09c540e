/*
 * Pairs a place id with a name; toString returns the name.
 */
package com.braririo.modules.map_activities.domain

import com.braririo.app.data.models.BaseModel

class AutocompletePlaceModel(val placeId: String, val name: String) : BaseModel() {

    override fun toString(): String {
        return name
    }
}
