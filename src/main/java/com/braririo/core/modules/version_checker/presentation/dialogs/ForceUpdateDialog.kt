/*
 * Shows the update dialog with the shared update title and the forced-update description, marks it
 * not cancelable, relabels the confirm button as update and hides the cancel button, so confirming
 * is the only choice the dialog offers.
 */
package com.braririo.core.modules.version_checker.presentation.dialogs

import android.content.Context
import android.view.View
import android.widget.Button

import com.braririo.core.R
import com.braririo.core.app.presentation.dialogs.DefaultDialog

/**
 * Clase encargada de mostrar una ventana que obliga al usuario
 * a actualizar la aplicación
 */
class ForceUpdateDialog(
    context: Context,
    private val clickOk: () -> Unit = {},
    private val clickCancel: () -> Unit = {},
) : DefaultDialog(
    context,
    context.getString(R.string.dialog_update_title),
    context.getString(R.string.dialog_force_update_description),
    clickOk, clickCancel
) {
    override fun setup() {
        super.setup()
        this.setCancelable(false)

        val btnOk = dialog.findViewById<Button>(R.id.btnOk)
        btnOk.text = context.getString(R.string.update)

        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        // GONE rather than INVISIBLE also frees the button's layout space, and the hidden button
        // cannot be tapped.
        btnCancel.visibility = View.GONE
    }
}
