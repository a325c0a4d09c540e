/*
 * Maps a category number, as read from the guide pages, to the string resource that names it. The
 * result is a resource id, marked @StringRes, so callers still resolve it with getString or a
 * view's setText.
 */
package com.braririo.modules.map_activities.presentation

import androidx.annotation.StringRes
import com.braririo.R
import com.braririo.modules.map_activities.domain.models.CategoryPageModel

/**
 * The name shown for a guide page category code ([CategoryPageModel]).
 */
class CategoryNameMatch {

    @StringRes
    fun getTitleByCategoryNumber(categoryNumber: Int): Int {
        // Each CategoryPageModel constant gets its own branch, and the first equal constant wins.
        // Any number not among them, including 0, falls through to the else branch and shows
        // category_other.
        return when (categoryNumber) {
            // Activities reuse the general activities label rather than a category_ string.
            CategoryPageModel.ACTIVITY -> R.string.activities
            CategoryPageModel.AIRPORT -> R.string.category_airport
            CategoryPageModel.TRAIN_STATION -> R.string.category_train_station
            CategoryPageModel.BUS_STATION -> R.string.category_bus_station
            CategoryPageModel.PORT -> R.string.category_port
            CategoryPageModel.STREET -> R.string.category_street
            CategoryPageModel.BEACH -> R.string.category_beach
            CategoryPageModel.TOURIST_VISIT -> R.string.category_tourist_visit
            CategoryPageModel.MUSEUM -> R.string.category_museum
            CategoryPageModel.RELIGIOUS_BUILDING -> R.string.category_religious_building
            CategoryPageModel.PARK -> R.string.category_park
            CategoryPageModel.SHOPPING -> R.string.category_shopping
            CategoryPageModel.THEME_PARK -> R.string.category_theme_park
            CategoryPageModel.ZOO -> R.string.category_zoo
            CategoryPageModel.LEISURE -> R.string.category_leisure
            CategoryPageModel.BUILDING -> R.string.category_building
            CategoryPageModel.HOTEL -> R.string.category_hotel
            CategoryPageModel.RESTAURANT -> R.string.category_restaurant
            CategoryPageModel.NEARBY_TRIP -> R.string.category_nearby_trip
            else -> R.string.category_other
        }
    }
}
