/*
 * Adapts a favourite page into a map cluster item whose favourite flag, position and title come
 * straight from the page.
 */
package com.braririo.modules.map_filter_pages.presentation

import com.braririo.modules.map_activities.presentation.MapItem
import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.google.android.gms.maps.model.LatLng

class FilterActivityMapItem(
        private val page: FavouritePageModel,
        val positionInRoute: Int
) : MapItem<FavouritePageModel>(page) {

    override fun isFavourite(): Boolean {
        return page.isFavourite
    }

    override fun getPosition(): LatLng {
        return LatLng(page.latitude, page.longitude)
    }

    override fun getTitle(): String {
        return page.title
    }
}
