/*
 * Lets the user pick a date and an hour for an activity from the booking calendar in the intent,
 * then passes them to the prices screen. setup flattens the calendar into dates, whose positions
 * match the date spinner's entries. Selecting a date swaps the time spinner's entries for that
 * date's hours.
 */
package com.braririo.core.modules.presentation

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.presentation.coreNavigator
import com.braririo.core.app.commons.date.CoreDateUtils
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.bookings.modify_booking.data.models.CoreBookingCalendarModel
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.braririo.kosmo.of
import org.joda.time.LocalDate
import java.io.Serializable

/**
 * The first step of booking an activity: a date among those the calendar offers and one of its
 * hours (none when the date has no hours), then the passenger types and prices.
 */
class BookingCalendarActivity : DefaultActivity() {

    companion object {
        private const val KEY_ACTIVITY = "KEY_ACTIVITY"
        private const val KEY_BOOKING_CALENDAR = "KEY_BOOKING_CALENDAR"

        fun getCallingIntent(context: Context, activity: CoreBraririoActivityModel, calendar: CoreBookingCalendarModel): Intent =
            Intent(context, BookingCalendarActivity::class.java).apply {
                putExtra(KEY_ACTIVITY, activity)
                putExtra(KEY_BOOKING_CALENDAR, calendar as Serializable)
            }
    }

    override val activityLayout: Int = R.layout.activity_booking_calendar

    private val dates = mutableListOf<Pair<LocalDate, List<String>>>()
    private val spinnerDate by lazy { of<Spinner>(R.id.spinnerDate, this) }
    private val spinnerTime by lazy { of<Spinner>(R.id.spinnerTime, this) }

    override fun setup() {
        val activity = getExtra(KEY_ACTIVITY) as CoreBraririoActivityModel
        val calendar = getExtra(KEY_BOOKING_CALENDAR) as CoreBookingCalendarModel
        // Walks years, months and days in the maps' iteration order, and that order becomes the
        // order of the date spinner.
        calendar.years.values.forEach { months -> months.values.forEach { days -> days.forEach { (date, hours) -> dates.add(date to hours) } } }

        of<ImageView>(R.id.iconToolbar, this).setOnClickListener { onBackPressed() }
        of<TextView>(R.id.tvToolbarTitle, this).text = activity.name
        spinnerDate.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, dates.map { CoreManager.dateUtils.getFullDateFormat(it.first) })
        spinnerDate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // A new adapter is set on each selection, so the chosen hour starts again from the
                // first entry of that date's list.
                spinnerTime.adapter = ArrayAdapter(this@BookingCalendarActivity, android.R.layout.simple_spinner_item, dates[position].second)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        of<Button>(R.id.btnContinue, this).setOnClickListener {
            // Without dates there is no selected position to read, so the button does nothing.
            if (dates.isNotEmpty()) {
                // The prices screen gets the date as a CoreDateUtils.YYYY_MM_DD_FORMAT string, not
                // the display text shown in the spinner.
                val date = CoreManager.dateUtils.transform(dates[spinnerDate.selectedItemPosition].first, CoreDateUtils.YYYY_MM_DD_FORMAT)
                // The time is null when the chosen date has no hours and the time spinner is
                // empty.
                coreNavigator.navigateBookingPrices(this, activity, date, spinnerTime.selectedItem as String?)
            }
        }
    }
}
