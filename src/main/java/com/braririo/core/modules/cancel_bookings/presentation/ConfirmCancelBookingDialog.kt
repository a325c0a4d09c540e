/*
 * Shows a confirmation dialog for cancelling a booking, with its style and layout taken from fixed
 * resources. setup wires the accept button to the supplied callback and the cancel button to hide.
 */
package com.braririo.core.modules.cancel_bookings.presentation

import android.content.Context
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog

import org.jetbrains.anko.sdk27.coroutines.onClick

class ConfirmCancelBookingDialog(context: Context, val onClickAccept: () -> Unit): CoreBaseDialog(context) {

    init {
        // Back press and outside touches cannot dismiss it, so the two buttons are the only way
        // out.
        setCancelable(false)
    }

    @StyleRes
    override fun style(): Int {
        return R.style.CoreAppTheme_CustomDialog
    }

    @LayoutRes
    override fun contentView(): Int {
        return R.layout.dialog_confirm_cancel_booking
    }

    override fun setup() {
        // This path only invokes the callback; the dialog is not hidden here.
        dialog.findViewById<Button>(R.id.btnAccept).onClick {
            onClickAccept.invoke()
        }

        dialog.findViewById<Button>(R.id.btnCancel).onClick {
            hide()
        }
    }

}
