package com.braririo.modules.bookings_details_completed

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braririo.R
import com.braririo.core.CoreManager
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.CoreActivityTransitions
import com.braririo.core.modules.confirm_booking_changes.presentation.ConfirmBookingChangesActivity
import com.braririo.core.modules.modify_booking.presentation.ModifyBookingActivity
import com.braririo.core.modules.user.data.CoreUserRepository
import com.braririo.modules.bookings_details_completed.presentation.BookingActivityDetailActivity
import com.braririo.waitFor
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Modify: the seeded user's booking opened as the navigator opens it; the edit icon reads
 * the modify calendar, a later date and one more person are chosen and confirmed, and the details
 * show the change the server stand-in made.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ModifyBookingTest {

    @Test
    fun bookingModifiedFromItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        val login = CoreUserRepository().login("ana@example.com", "secret123")
        login.observeForever {}
        waitFor { login.value?.status == Status.SUCCESS }

        // Booking 504 of the seed: Gozo day trip for 2, in 12 days.
        CoreManager.navigator.navigateActivityBookingDetails(app, 504, 7304, CoreActivityTransitions.BROTHER)
        val details = Robolectric.buildActivity(BookingActivityDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(app).clearNextStartedActivities()
        val people = details.findViewById<TextView>(R.id.tvPeople)
        waitFor { people.text.toString() == "2 adults" }
        assertEquals("2 adults", people.text.toString())

        details.findViewById<View>(R.id.imgEdit).performClick()
        waitFor { shadowOf(details).peekNextStartedActivityForResult() != null }
        val toModify = shadowOf(details).nextStartedActivityForResult
        assertEquals(ModifyBookingActivity::class.java.name, toModify.intent.component!!.className)
        val modify = Robolectric.buildActivity(ModifyBookingActivity::class.java, toModify.intent).setup().get()

        // The calendar offers the booking's day first; the next one is chosen, with 3 people.
        val newDate = LocalDate.now().plusDays(13)
        modify.findViewById<Spinner>(R.id.spinnerDate).setSelection(1)
        waitFor { modify.findViewById<Spinner>(R.id.spinnerTime).selectedItem != null }
        assertEquals("08:30", modify.findViewById<Spinner>(R.id.spinnerTime).selectedItem)
        modify.findViewById<EditText>(R.id.edtPeople).setText("3")
        modify.findViewById<View>(R.id.btnContinue).performClick()
        val toConfirm = shadowOf(modify).nextStartedActivityForResult
        assertEquals(ConfirmBookingChangesActivity::class.java.name, toConfirm.intent.component!!.className)

        // The confirm screen lists what changes (date and people) and sends it.
        val confirm = Robolectric.buildActivity(ConfirmBookingChangesActivity::class.java, toConfirm.intent).setup().get()
        assertEquals(2, confirm.findViewById<RecyclerView>(R.id.recyclerChanges).adapter!!.itemCount)
        confirm.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccept).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)

        // The results go back as Android hands them: confirm to modify, modify to the details.
        shadowOf(modify).receiveResult(toConfirm.intent, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)
        shadowOf(details).receiveResult(toModify.intent, shadowOf(modify).resultCode, shadowOf(modify).resultIntent)
        waitFor { people.text.toString() == "3 adults" }
        assertEquals("3 adults", people.text.toString())
        assertEquals(CoreManager.dateUtils.getFullDateFormat(newDate), details.findViewById<TextView>(R.id.tvDate).text.toString())
    }
}
