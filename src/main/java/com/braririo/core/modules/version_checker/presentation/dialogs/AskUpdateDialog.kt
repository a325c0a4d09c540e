package com.braririo.core.modules.version_checker.presentation.dialogs

import android.content.Context
import android.view.View
import android.widget.Button

import com.braririo.core.R
import com.braririo.core.app.presentation.dialogs.DefaultDialog

/**
 * Clase que se encarga de mostrar un dialog para que el usuario decida
 * si quiere actualizar la aplicación o no.
 */
class AskUpdateDialog(
    context: Context,
    private val clickOk: () -> Unit = {},
    private val clickCancel: () -> Unit = {},
) : DefaultDialog(
    context,
    context.getString(R.string.dialog_update_title),
    context.getString(R.string.dialog_ask_update_description),
    clickOk, clickCancel
) {

    override fun setup() {
        super.setup()
        // Back presses and outside taps can't close it, so the user must answer with one of the
        // buttons.
        this.setCancelable(false)

        val btnOk = dialog.findViewById<Button>(R.id.btnOk)
        btnOk.text = context.getString(R.string.update)

        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        // The cancel button is shown so the user can choose not to update.
        btnCancel.visibility = View.VISIBLE
    }
}
