/*
 * Wraps a local activity as a map item in the ACTIVITY category. The marker position and title
 * come from the activity, and the item never counts as a favourite.
 */
package com.braririo.modules.map_activities.presentation

import com.braririo.core.modules.favourites.data.LocalActivityModel
import com.braririo.modules.map_activities.domain.models.CategoryPageModel
import com.google.android.gms.maps.model.LatLng

class ActivityMapItem(private val activity: LocalActivityModel) :
        MainMapItem<LocalActivityModel>(activity, CategoryPageModel.ACTIVITY, null) {
    override fun getPosition(): LatLng {
        // Latitude and longitude must both be set; with !!, a null coordinate throws
        // NullPointerException.
        return LatLng(activity.latitude!!, activity.longitude!!)
    }

    override fun getTitle(): String? {
        return activity.name
    }

    override fun isFavourite(): Boolean {
        return false
    }

}
