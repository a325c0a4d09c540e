/*
 * Confirmation dialog for deleting a booking, with an OK button and a Cancel button. OK runs the
 * callback it was given and then hides the dialog; Cancel only hides it.
 */
package com.braririo.core.modules.bookings.bookings_by_city.presentation.dialogs

import android.content.Context
import android.widget.Button
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog
import com.braririo.kosmo.of

class DeleteBookingConfirmationDialog(context: Context, private val onClick: () -> Unit) : CoreBaseDialog(context) {
    override fun style(): Int = R.style.CoreAppTheme_CustomDialog

    override fun contentView(): Int = R.layout.dialog_delete_booking_confirmation

    /**
     * Both buttons are looked up lazily on first access, which setup triggers, so each lookup
     * happens once.
     */
    private val btnOk by lazy { of<Button>(R.id.btnOk, view) }
    private val btnCancel by lazy { of<Button>(R.id.btnCancel, view) }

    override fun setup() {

        btnOk.setOnClickListener { clicked ->
            if (clicked is Button) {
                // The callback runs before hide, so it runs while the dialog is still showing.
                onClick()
                hide()
            }
        }

        btnCancel.setOnClickListener { clicked ->
            if (clicked is Button) {
                hide()
            }
        }
    }
}
