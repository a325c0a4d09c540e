/*
 * Shows a cancelable success dialog whose OK button runs onClick and then hides it. setBody writes
 * the message into tvMessage. Because onClick defaults to an empty lambda, OK alone just
 * dismisses.
 */
package com.braririo.core.app.presentation.dialogs

import android.content.Context
import android.widget.TextView
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog
import com.braririo.kosmo.of
import com.google.android.material.button.MaterialButton

class CoreSuccessDialog(
    context: Context,
    val onClick: () -> Unit = {}
) : CoreBaseDialog(context) {

    init {
        this.isCancelable = true
    }

    override fun contentView(): Int = R.layout.dialog_fragment_success

    override fun style(): Int = R.style.CoreAppTheme_CustomDialog

    override fun setup() {

        of<MaterialButton>(R.id.btnOk, view)!!.setOnClickListener {
            if (it is MaterialButton) {
                this.onClick.invoke()
                hide()
            }
        }
    }

    // Writes through the dialog's view directly, so that view must already exist when this is
    // called.
    fun setBody(body: String) {
        of<TextView>(R.id.tvMessage, this.view).text = body
    }

}
