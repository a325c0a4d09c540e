package com.braririo.modules.bookings_details_completed.data

import com.braririo.R
import com.braririo.app.commons.urlUtils
import com.braririo.core.modules.bookings.booking_completed.data.CoreBookingCompletedActivityModel
import com.braririo.core.modules.bookings.booking_details_completed.data.CoreAbsDetailsBookingCompletedRepository
import com.braririo.kosmo.string

class DetailsBookingCompletedRepository :
        CoreAbsDetailsBookingCompletedRepository() {

    /**
     * Adds a leading slash to both the activities path (url_partial_activities) and actUrl, then joins them
     * with the prefix first.
     */
    override fun buildActivityUrlPartial(it: CoreBookingCompletedActivityModel): String =
            urlUtils.addStartSlash(string(R.string.url_partial_activities)) + urlUtils.addStartSlash(it.actUrl)

}
