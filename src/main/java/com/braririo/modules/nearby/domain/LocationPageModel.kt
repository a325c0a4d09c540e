/*
 * Pairs a favourite page with a distance value. The no-arg constructor leaves the page null, and
 * the secondary constructor fills both fields.
 */
package com.braririo.modules.nearby.domain

import com.braririo.app.data.models.BaseModel
import com.braririo.modules.what_to_see.domain.FavouritePageModel

class LocationPageModel(): BaseModel() {
    
    var favouritePage: FavouritePageModel? = null
    var distanceAcos: Double = 0.0
    
    constructor(
        favouritePage: FavouritePageModel,
        distanceCos: Double
    ): this() {
        this.favouritePage = favouritePage
        this.distanceAcos = distanceCos
    }
    
    /**
     * Throws NullPointerException while favouritePage is still null.
     */
    fun getUpdatedAt() = favouritePage!!.updatedAt
}
