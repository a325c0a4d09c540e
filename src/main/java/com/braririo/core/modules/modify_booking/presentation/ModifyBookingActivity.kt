/*
 * Lets the user edit one booking's date, time and number of people, choosing from the booking
 * calendar passed in the intent. It then hands the original and the edited copy to the confirm
 * screen, or opens the cancel screen instead. setup flattens the calendar into dates, which backs
 * both spinners: the date spinner lists the formatted dates, and each selection fills the time
 * spinner from the same index. onActivityResult passes a successful result from either child
 * screen straight back to this screen's caller.
 */
package com.braririo.core.modules.modify_booking.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.presentation.coreNavigator
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel
import com.braririo.core.modules.bookings.modify_booking.data.models.CoreBookingCalendarModel
import com.braririo.kosmo.of
import org.joda.time.LocalDate
import java.io.Serializable

/**
 * Change one activity booking: a new date and time among those the calendar offers and the number
 * of people, confirmed on the next screen (request 50); or cancel it (request 60). A RESULT_OK
 * from either goes back to the booking's details with its data.
 */
class ModifyBookingActivity : DefaultActivity() {

    companion object {
        private const val KEY_BOOKING_ACTIVITY_DETAIL = "KEY_BOOKING_ACTIVITY_DETAIL"
        private const val KEY_BOOKING_CALENDAR = "KEY_BOOKING_CALENDAR"

        fun getCallingIntent(activity: Activity, booking: CoreBookingActivityDetailModel, calendar: CoreBookingCalendarModel): Intent =
            Intent(activity, ModifyBookingActivity::class.java).apply {
                putExtra(KEY_BOOKING_ACTIVITY_DETAIL, booking as Serializable)
                putExtra(KEY_BOOKING_CALENDAR, calendar as Serializable)
            }
    }

    override val activityLayout: Int = R.layout.activity_modify_booking

    private lateinit var booking: CoreBookingActivityDetailModel
    /** Each bookable date with its times, in the calendar's order. */
    private val dates = mutableListOf<Pair<LocalDate, List<String>>>()
    private val spinnerDate by lazy { of<Spinner>(R.id.spinnerDate, this) }
    private val spinnerTime by lazy { of<Spinner>(R.id.spinnerTime, this) }
    private val edtPeople by lazy { of<EditText>(R.id.edtPeople, this) }

    override fun setup() {
        booking = getExtra(KEY_BOOKING_ACTIVITY_DETAIL) as CoreBookingActivityDetailModel
        val calendar = getExtra(KEY_BOOKING_CALENDAR) as CoreBookingCalendarModel
        // Flattens years, then months, then days into one list, so a date spinner position is also
        // an index into dates.
        calendar.years.values.forEach { months -> months.values.forEach { days -> days.forEach { (date, hours) -> dates.add(date to hours) } } }

        of<ImageView>(R.id.iconToolbar, this).setOnClickListener { onBackPressed() }
        of<TextView>(R.id.tvToolbarTitle, this).setText(R.string.modify_booking)
        of<TextView>(R.id.tvTitle, this).text = booking.title

        spinnerDate.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, dates.map { CoreManager.dateUtils.getFullDateFormat(it.first) })
        spinnerDate.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = showTimes(position)
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Preselects the booking's current date when the calendar still offers it; otherwise the
        // spinner keeps its first entry.
        dates.indexOfFirst { it.first == booking.date }.takeIf { it >= 0 }?.let { spinnerDate.setSelection(it) }
        edtPeople.setText(booking.people.toString())

        of<Button>(R.id.btnContinue, this).setOnClickListener { continueToConfirm() }
        of<Button>(R.id.btnCancelBooking, this).setOnClickListener { coreNavigator.navigateCancelBooking(this, booking) }
    }

    private fun showTimes(position: Int) {
        // Refills the time spinner for the date at this position and preselects the booking's time
        // if that date offers it. This way the original hour is chosen again when the user moves
        // back to the original date.
        val hours = dates[position].second
        spinnerTime.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, hours)
        hours.indexOf(booking.time).takeIf { it >= 0 }?.let { spinnerTime.setSelection(it) }
    }

    private fun continueToConfirm() {
        // With no bookable dates the spinners have no selection to read, so nothing is sent.
        if (dates.isEmpty()) return
        // Empty, non-numeric, zero or negative input keeps the booking's current number of people.
        // With 2 booked, "0" or "abc" gives 2, while "4" gives 4.
        val people = edtPeople.text.toString().toIntOrNull()?.takeIf { it > 0 } ?: booking.people
        // The copy keeps every other field of the booking. Its time is null when the chosen date's
        // time list is empty.
        val change = booking.copy(date = dates[spinnerDate.selectedItemPosition].first,
            time = spinnerTime.selectedItem as String?, people = people)
        coreNavigator.navigateConfirmChanges(this, booking, change)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The child screen's data Intent is forwarded unchanged, so its KEY_MODIFY_OR_CANCEL flag
        // reaches this screen's caller. Any other request code, or a result that is not OK, keeps
        // this screen open.
        if ((requestCode == 50 || requestCode == 60) && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }
}
