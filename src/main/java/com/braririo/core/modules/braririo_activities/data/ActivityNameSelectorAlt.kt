/*
 * A singleton function object mapping a LocalActivityModel to its name, passable wherever a
 * String-returning selector is expected.
 */
package com.braririo.core.modules.braririo_activities.data

import com.braririo.core.modules.favourites.data.LocalActivityModel

internal object ActivityNameSelectorAlt : (LocalActivityModel) -> String {
    override fun invoke(activity: LocalActivityModel): String {
        return activity.name
    }
}
