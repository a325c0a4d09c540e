package com.braririo.modules.braririo_activities.domain.view_models

import com.braririo.core.modules.braririo_activities.data.CoreAbsBraririoActivitiesRepository
import com.braririo.core.modules.braririo_activities.domain.view_models.CoreAbsActivitiesFilteredPriceAndDurationViewModel
import com.braririo.modules.braririo_activities.domain.BraririoActivitiesRepository

class ActivitiesFilteredPriceAndDurationViewModel : CoreAbsActivitiesFilteredPriceAndDurationViewModel(){
    /**
     * Binds the core filtering view model to this module's repository; every call constructs a new
     * BraririoActivitiesRepository.
     */
    override val repository: CoreAbsBraririoActivitiesRepository get() = BraririoActivitiesRepository()
}
