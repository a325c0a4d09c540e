/*
 * Shows a non-cancelable confirmation that a booking was modified and passes the accept button's
 * click to onClickAccept.
 */
package com.braririo.core.modules.booking_activity_detail.presentation

import android.content.Context
import android.widget.Button

import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog

class ModifyBookingSuccessDialog(
    context: Context,
    val onClickAccept: () -> Unit
) : CoreBaseDialog(context) {

    init {
        setCancelable(false)
    }

    override fun style() = R.style.CoreAppTheme_CustomDialog
    override fun contentView() = R.layout.dialog_modify_booking_success

    override fun setup() {
        // Nothing in this class dismisses the dialog; the click only runs onClickAccept.
        dialog.findViewById<Button>(R.id.btnAccept).setOnClickListener {
            onClickAccept()
        }
    }
}
