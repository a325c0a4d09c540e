/*
 * Shows a dialog confirming that a booking was cancelled, puts the booking id into its message,
 * and calls onClickAccept when the accept button is tapped.
 */
package com.braririo.core.modules.booking_activity_detail.presentation

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog

class CancelledBookingDialog(
    context: Context,
    val bookingId: Long,
    val onClickAccept: () -> Unit

) : CoreBaseDialog(context) {

    init {
        // Back presses and taps outside don't close the dialog, and the accept listener below
        // doesn't dismiss it either; it only calls onClickAccept.
        this.setCancelable(false)
    }

    override fun style(): Int = R.style.CoreAppTheme_CustomDialog

    override fun contentView(): Int = R.layout.dialog_cancelled_booking

    override fun setup() {
        // The string resource gets bookingId as its format argument.
        dialog.findViewById<TextView>(R.id.tvMessageSuccessful).text = context.getString(
            R.string.cancelled_reservation_successful, bookingId
        )

        dialog.findViewById<Button>(R.id.btnAccept).setOnClickListener {
            if (it is Button?) {
                onClickAccept.invoke()
            }
        }
    }
}
