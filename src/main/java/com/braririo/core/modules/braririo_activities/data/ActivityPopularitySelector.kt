/*
 * A singleton function object mapping a LocalActivityModel to its popularity, passable wherever an
 * Int-returning selector is expected.
 */
package com.braririo.core.modules.braririo_activities.data

import com.braririo.core.modules.favourites.data.LocalActivityModel

internal object ActivityPopularitySelector : (LocalActivityModel) -> Int {
    override fun invoke(activity: LocalActivityModel): Int {
        return activity.popularity
    }
}
