/*
 * Gives the core min/max price view model the app's activities repository, whose activity URLs
 * include the language segment.
 */
package com.braririo.modules.braririo_activities.domain.view_models

import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.braririo_activities.domain.view_models.AbsMinMaxPricesActivitiesViewModel
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository

class MinMaxPricesActivitiesViewModel : AbsMinMaxPricesActivitiesViewModel() {
    /**
     * A new repository is built on every call, so the calls share no repository state.
     */
    override fun getRepository(): CoreAbsBraririoActivitiesRepository = BraririoActivitiesRepository()
}
