/*
 * Holds a category page's numeric category, read from the JSON field "category", and the fixed
 * codes that the number is compared against.
 */
package com.braririo.modules.map_activities.domain.models

import com.braririo.app.data.models.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryPageModel : BaseModel() {
    /**
     * Codes are even numbers from 0 (ACTIVITY) to 36 (NEARBY_TRIP), plus -9 for unknown. Only
     * ACTIVITY is a val; the rest have private setters, so only the companion can reassign them.
     */
    companion object {
        val ACTIVITY = 0
        var AIRPORT = 2
            private set
        var TRAIN_STATION = 4
            private set
        var BUS_STATION = 6
            private set
        var PORT = 8
            private set
        var STREET = 10
            private set
        var BEACH = 12
            private set
        var TOURIST_VISIT = 14
            private set
        var MUSEUM = 16
            private set
        var RELIGIOUS_BUILDING = 18
            private set
        var PARK = 20
            private set
        var SHOPPING = 22
            private set
        var THEME_PARK = 24
            private set
        var ZOO = 26
            private set
        var LEISURE = 28
            private set
        var BUILDING = 30
            private set
        var HOTEL = 32
            private set
        var RESTAURANT = 34
            private set
        var NEARBY_TRIP = 36
            private set
        var UNKNOWN = -9
            private set
        /**
         * Companion properties initialize top to bottom, so this reads -9 only because it comes
         * after UNKNOWN.
         */
        var CATEGORY_UNKNOWN = UNKNOWN
            private set
    }

    /**
     * Gson maps JSON "category" here; when the field is absent, the value stays 0, the same as
     * ACTIVITY.
     */
    @SerializedName(value = "category")
    @Expose
    var number = 0
}
