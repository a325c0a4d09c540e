/*
 * Fills the dialog_default layout with the given title and description and wires its two buttons.
 * setup looks the views up in the base class's view, so that must hold the inflated layout when
 * setup runs. Each button runs its action before hide(), so an action that throws leaves the
 * dialog open; both actions do nothing by default.
 */
package com.braririo.core.app.presentation.dialogs

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog

/**
 * A question with a title, a description and two buttons; each button runs its action, then
 * closes the dialog.
 */
open class DefaultDialog(
    context: Context,
    private val title: String,
    private val description: String,
    private val clickOk: () -> Unit = {},
    private val clickCancel: () -> Unit = {}
) : CoreBaseDialog(context) {

    override fun contentView(): Int = R.layout.dialog_default

    override fun style(): Int = R.style.CoreAppTheme_CustomDialog

    override fun setup() {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvDescription).text = description
        view.findViewById<Button>(R.id.btnOk).setOnClickListener {
            clickOk()
            hide()
        }
        view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            clickCancel()
            hide()
        }
    }
}
