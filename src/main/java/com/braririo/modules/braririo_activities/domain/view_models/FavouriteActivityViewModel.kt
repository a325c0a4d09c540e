/*
 * Supplies the core favourite-activity view model with this module's activities repository.
 */
package com.braririo.modules.braririo_activities.domain.view_models

import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.favourites_activities.domain.CoreAbsFavouriteActivityViewModel
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository

class FavouriteActivityViewModel : CoreAbsFavouriteActivityViewModel(){
    /**
     * The getter builds a new BraririoActivitiesRepository on every access, so no repository
     * instance is shared between calls.
     */
    override val repository: CoreAbsBraririoActivitiesRepository get() = BraririoActivitiesRepository()
}
