package com.braririo.modules.nearby.presentation

import android.content.Context
import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.core.modules.nearby.presentation.CoreNearbyActivitiesAdapter
import com.braririo.core.modules.nearby.presentation.CoreNearbyActivitiesListener

/**
 * The nearby activities list; a row tap goes to [onClick], a tap on its favourite icon to
 * [onFavourite].
 */
class NearbyActivitiesAdapter(
    context: Context,
    onClick: (LocalActivityModel) -> Unit,
    onFavourite: (LocalActivityModel) -> Unit
) : CoreNearbyActivitiesAdapter(context) {

    init {
        setListener(object : CoreNearbyActivitiesListener {
            override fun onClickBraririoActivity(braririoActivity: LocalActivityModel) = onClick(braririoActivity)

            override fun onClickFavouriteActivity(braririoActivity: LocalActivityModel) = onFavourite(braririoActivity)
        })
    }
}
