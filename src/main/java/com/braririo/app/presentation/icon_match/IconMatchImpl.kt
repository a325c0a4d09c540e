/*
 * Maps a menu icon name to its glyph string: the name is normalised, looked up in a fixed table of
 * string resource ids, and the chosen resource is read as text.
 */
package com.braririo.app.presentation.icon_match

import com.braririo.R
import com.braririo.kosmo.string

/**
 * Names come as "icon-church", "fa-church", "icon_church" or "church"; an unknown name gets the
 * place marker.
 */
class IconMatchImpl : IconMatch {

    private val icons = mapOf(
        "activities" to R.string.icon_activities,
        "amusement_park" to R.string.icon_amusement_park,
        "bed" to R.string.icon_bed,
        "building" to R.string.icon_building,
        "bus" to R.string.icon_bus,
        "bus_3" to R.string.icon_bus_3,
        "camera" to R.string.icon_camera,
        "church" to R.string.icon_church,
        "compass" to R.string.icon_compass,
        "euro" to R.string.icon_euro,
        "film" to R.string.icon_film,
        "handbag" to R.string.icon_handbag,
        "knife_fork" to R.string.icon_knife_fork,
        "marker_3" to R.string.icon_marker_3,
        "museums" to R.string.icon_museums,
        "plane" to R.string.icon_plane,
        "ship" to R.string.icon_ship,
        "signal" to R.string.icon_signal,
        "time" to R.string.icon_time,
        "train" to R.string.icon_train,
        "tree" to R.string.icon_tree,
        "umbrella" to R.string.icon_umbrella,
        "zoo" to R.string.icon_zoo
    )

    override fun getResIcon(iconName: String): String {
        // " Icon-Church " becomes "icon_church", then "church"; "fa-bus-3" becomes "fa_bus_3",
        // then "bus_3". Each prefix is removed at most once, icon_ before fa_. So "icon_fa_tree"
        // ends as "tree", while "fa_icon_tree" ends as "icon_tree" and falls back.
        val name = iconName.trim().lowercase().replace('-', '_').removePrefix("icon_").removePrefix("fa_")
        // An unknown or empty name reads icon_marker_3, the same resource the name "marker_3" maps
        // to.
        return (icons[name] ?: R.string.icon_marker_3).string()
    }
}
