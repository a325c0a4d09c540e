/*
 * Supplies the bookings pager with two fragments, pending bookings by city and then past bookings
 * by city, passed to the base factory in that order.
 */
package com.braririo.modules.bookings.presentation

import com.braririo.R
import com.braririo.app.commons.context
import com.braririo.app.presentation.BasePageFactory
import com.braririo.core.app.presentation.fragments.CoreBaseFragment
import com.braririo.core.modules.bookings.bookings_by_city.presentation.CorePastBookingsByCityFragment
import com.braririo.core.modules.bookings.bookings_by_city.presentation.CorePendingBookingsByCityFragment

/**
 * Both fragments get the same arguments, -9 and the city_name_search string, read once when this
 * factory is constructed.
 */
class BookingPagerFactory : BasePageFactory<CoreBaseFragment>(
        CorePendingBookingsByCityFragment.newInstance(-9, context.getString(R.string.city_name_search)),
        CorePastBookingsByCityFragment.newInstance(-9, context.getString(R.string.city_name_search))
)
