/*
 * A confirmation dialog for logging out. OK runs onLogOut and then hides the dialog, while Cancel
 * only hides it. Cancelability is left at the base dialog's default.
 */
package com.braririo.core.app.presentation.dialogs

import android.content.Context
import android.widget.Button
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog
import com.braririo.kosmo.of

class LogOutDialog(
    context: Context,
    val onLogOut: () -> Unit
) : CoreBaseDialog(context) {

    override fun style(): Int = R.style.CoreAppTheme_CustomDialog

    override fun contentView(): Int = R.layout.dialog_log_out

    override fun setup() {
        of<Button>(R.id.btnOk, view)!!.setOnClickListener {
            if (it is Button) {
                // onLogOut runs before hide(), while the dialog is still showing.
                this.onLogOut.invoke()
                hide()
            }
        }

        of<Button>(R.id.btnCancel, view)!!.setOnClickListener {
            if (it is Button) {
                hide()
            }
        }
    }

}
