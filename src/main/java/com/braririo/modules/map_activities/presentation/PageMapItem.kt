/*
 * Adapts a favourite page to the map item contract, reading its favourite flag, coordinates and
 * title directly from the page.
 */
package com.braririo.modules.map_activities.presentation

import com.braririo.modules.what_to_see.domain.FavouritePageModel
import com.google.android.gms.maps.model.LatLng

/**
 * Hands MainMapItem the page, its category number and its route position as text.
 */
class PageMapItem(
    private val page: FavouritePageModel
) : MainMapItem<FavouritePageModel>(page, page.categoryNumber, page.positionInRoute.toString()) {

    override fun isFavourite(): Boolean = page.isFavourite
    override fun getPosition(): LatLng = LatLng(page.latitude,page.longitude)
    override fun getTitle(): String = page.title
}
