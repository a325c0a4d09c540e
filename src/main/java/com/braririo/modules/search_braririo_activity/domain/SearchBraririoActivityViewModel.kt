/*
 * Supplies this app's activities data to the shared search view model through getRepository, and
 * every call builds a new BraririoActivitiesRepository instance.
 */
package com.braririo.modules.search_braririo_activity.domain

import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.search_braririo_activity.domain.CoreAbsSearchBraririoActivityViewModel
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository

class SearchBraririoActivityViewModel : CoreAbsSearchBraririoActivityViewModel() {

    override fun getRepository(): CoreAbsBraririoActivitiesRepository {
        return BraririoActivitiesRepository()
    }
}
