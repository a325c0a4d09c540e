/*
 * Shows past bookings for one city and year. newInstance stores the year and city name in the
 * fragment arguments under fixed keys, and the fragment returns its past-bookings view model and
 * an order value of 1 for the base fragment to use.
 */
package com.braririo.core.modules.bookings.bookings_by_city.presentation

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.braririo.core.R
import com.braririo.core.modules.bookings.bookings_by_city.domain.CoreAbsBookingViewModel
import com.braririo.core.modules.bookings.bookings_by_city.domain.CorePastBookingsViewModel
import com.braririo.kosmo.string

open class CorePastBookingsByCityFragment : CoreAbsBookingsByCityFragment() {

    companion object {
        fun newInstance(year: Int, cityName: String): CorePastBookingsByCityFragment {
            val fragment = CorePastBookingsByCityFragment()
            val args = Bundle()
            // These key strings must match the ones the reading code uses, or the values are not
            // found.
            args.putInt("KEY_YEAR", year)
            args.putString("KEY_CITY_NAME", cityName)
            fragment.arguments = args
            return fragment
        }
    }

    override var titleFragment: String = string(R.string.bookings_past)

    override val bookingViewModel: CoreAbsBookingViewModel
        get() = ViewModelProviders.of(this).get(CorePastBookingsViewModel::class.java)

    override fun getOrderBookings(): Int {
        return 1
    }
}
