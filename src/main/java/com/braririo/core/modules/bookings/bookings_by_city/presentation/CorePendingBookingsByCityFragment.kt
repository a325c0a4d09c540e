/*
 * Fragment that shows pending bookings for one city and year, filling in the hooks of
 * CoreAbsBookingsByCityFragment. It supplies a fixed order value, a view model scoped to this
 * fragment and a title string. Create it through newInstance, so that the year and city name
 * travel in the fragment's arguments.
 */
package com.braririo.core.modules.bookings.bookings_by_city.presentation

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.braririo.core.R
import com.braririo.core.modules.bookings.bookings_by_city.domain.CoreAbsBookingViewModel
import com.braririo.core.modules.bookings.bookings_by_city.domain.CorePendingBookingsViewModel
import com.braririo.kosmo.string

open class CorePendingBookingsByCityFragment : CoreAbsBookingsByCityFragment() {

    /**
     * Returns the fixed value 0 to the base class for this pending-bookings screen.
     */
    override fun getOrderBookings(): Int = 0

    /**
     * Each read goes through ViewModelProviders, which hands back the same
     * CorePendingBookingsViewModel for this fragment for as long as its view-model store lives.
     */
    override val bookingViewModel: CoreAbsBookingViewModel
        get() = ViewModelProviders.of(this).get(CorePendingBookingsViewModel::class.java)

    override var titleFragment: String = string(R.string.bookings_pending)

    companion object {

        fun newInstance(yearSelected: Int, cityName: String): CorePendingBookingsByCityFragment {

            val myFragment = CorePendingBookingsByCityFragment()

            val args = Bundle()
            // Whatever reads these arguments must use the same key strings, "KEY_YEAR" and
            // "KEY_CITY_NAME".
            args.putInt("KEY_YEAR", yearSelected)
            args.putString("KEY_CITY_NAME", cityName)
            myFragment.arguments = args

            return myFragment
        }
    }
}
