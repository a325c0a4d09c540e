package com.braririo.core.modules.nearby.presentation

import com.braririo.core.modules.favourites.data.LocalActivityModel

/**
 * What a row of [CoreNearbyActivitiesAdapter] reports: a tap on the row and a tap on its
 * favourite icon.
 */
interface CoreNearbyActivitiesListener {
    fun onClickBraririoActivity(braririoActivity: LocalActivityModel)
    fun onClickFavouriteActivity(braririoActivity: LocalActivityModel)
}
