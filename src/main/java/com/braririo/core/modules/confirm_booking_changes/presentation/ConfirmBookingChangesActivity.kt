/*
 * Receives the original booking and an edited copy, lists only the fields that differ, and on
 * confirmation sends the new values through ModifyBookingActivityViewModel. Each state the view
 * model posts is shown to the user. Loading shows progress, success opens a dialog whose callback
 * sets the result and closes the screen, and an error leaves the screen open for another try. The
 * observer is attached in setup before the confirm button is wired, so no state of a request is
 * missed.
 */
package com.braririo.core.modules.confirm_booking_changes.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braririo.core.CoreManager
import com.braririo.core.R
import com.braririo.core.app.commons.date.CoreDateUtils
import com.braririo.core.app.domain.models.Status
import com.braririo.core.app.presentation.activities.DefaultActivity
import com.braririo.core.modules.booking_activity_detail.data.model.CoreBookingActivityDetailModel
import com.braririo.core.modules.booking_activity_detail.presentation.ModifyBookingSuccessDialog
import com.braririo.core.modules.booking_activity_detail.presentation.bridge.ModifyOrCancelBridgeStatus
import com.braririo.core.modules.braririo_activity_details.presentation.ModifyOrCancelBookingWebViewActivity
import com.braririo.core.modules.confirm_booking_changes.data.api.ChangesBookingRequestModel
import com.braririo.core.modules.confirm_booking_changes.domain.ModifyBookingActivityViewModel
import com.braririo.kosmo.of
import java.io.Serializable

/**
 * Shows what changes (date, time, people: old value struck through, new value) and sends the
 * change; on success returns RESULT_OK with KEY_MODIFY_OR_CANCEL = MODIFY.
 */
class ConfirmBookingChangesActivity : DefaultActivity() {

    companion object {
        private const val KEY_BOOKING_ORIGINAL = "KEY_BOOKING_ORIGINAL"
        private const val KEY_BOOKING_CHANGE = "KEY_BOOKING_CHANGE"

        /**
         * The original supplies the id and PIN sent to the API; the change supplies the date, time
         * and number of people.
         */
        fun getCallingIntent(context: Context, original: CoreBookingActivityDetailModel, change: CoreBookingActivityDetailModel): Intent =
            Intent(context, ConfirmBookingChangesActivity::class.java).apply {
                putExtra(KEY_BOOKING_ORIGINAL, original as Serializable)
                putExtra(KEY_BOOKING_CHANGE, change as Serializable)
            }
    }

    override val activityLayout: Int = R.layout.activity_confirm_booking_changes

    private lateinit var modifyViewModel: ModifyBookingActivityViewModel

    override fun setup() {
        val original = getExtra(KEY_BOOKING_ORIGINAL) as CoreBookingActivityDetailModel
        val change = getExtra(KEY_BOOKING_CHANGE) as CoreBookingActivityDetailModel
        of<ImageView>(R.id.iconToolbar, this).setOnClickListener { onBackPressed() }
        of<TextView>(R.id.tvToolbarTitle, this).setText(R.string.confirm_changes)

        val dateUtils = CoreManager.dateUtils
        // Rows whose old and new text match are dropped. For example, if the dates differ, time is
        // 10:00 on both sides and people go from 2 to 3, the date and people rows stay and the
        // time row is dropped. A null time on both sides becomes two empty strings, so it is also
        // dropped as unchanged.
        val changes = listOf(
            BookingChangeModel(getString(R.string.date), dateUtils.getFullDateFormat(original.date), dateUtils.getFullDateFormat(change.date)),
            BookingChangeModel(getString(R.string.time), original.time ?: "", change.time ?: ""),
            BookingChangeModel(getString(R.string.people), original.people.toString(), change.people.toString())
        ).filter { it.originalValue != it.newValue }
        val adapter = BookingChangesAdapter(this)
        of<RecyclerView>(R.id.recyclerChanges, this).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The list is empty when nothing was edited, and confirming still sends the request.
        adapter.setData(changes)

        modifyViewModel = ViewModelProviders.of(this).get(ModifyBookingActivityViewModel::class.java)
        modifyViewModel.hasBeenModified.observe(this, Observer { response ->
            when (response!!.status) {
                Status.LOADING -> setLoading(true)
                Status.SUCCESS -> {
                    setLoading(false)
                    // RESULT_OK and the MODIFY flag are set inside the dialog's callback, not at
                    // the moment the success status arrives.
                    ModifyBookingSuccessDialog(this) {
                        setResult(Activity.RESULT_OK, Intent().putExtra(ModifyOrCancelBookingWebViewActivity.KEY_MODIFY_OR_CANCEL, ModifyOrCancelBridgeStatus.MODIFY.value))
                        finish()
                    }.show()
                }
                Status.ERROR_NETWORK -> {
                    setLoading(false)
                    showNetworkError()
                }
                else -> {
                    setLoading(false)
                    showUnknownError()
                }
            }
        })
        of<Button>(R.id.btnConfirm, this).setOnClickListener {
            // The request carries the date in CoreDateUtils.YYYY_MM_DD_FORMAT, while the rows
            // above show the full display format. The time may be null and is passed as it is.
            modifyViewModel.setRequest(ChangesBookingRequestModel(original.id, original.mPin,
                dateUtils.transform(change.date, CoreDateUtils.YYYY_MM_DD_FORMAT), change.time, change.people))
        }
    }
}
