/*
 * A non-cancelable error dialog whose OK button runs onClick and then hides it. setErrorMessage
 * writes into tvErrorMessage and returns the dialog, so calls can chain, as in
 * setErrorMessage(msg).show().
 */
package com.braririo.core.app.presentation.dialogs

import android.content.Context
import android.widget.TextView
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog
import com.braririo.kosmo.of
import com.google.android.material.button.MaterialButton

class UnknownErrorDialog(
    context: Context,
    val onClick: () -> Unit = {}
) : CoreBaseDialog(context) {

    init {
        // Only the OK button can close it.
        this.isCancelable = false
    }

    override fun contentView(): Int = R.layout.dialog_fragment_error

    override fun style(): Int = R.style.CoreAppTheme_CustomDialog

    override fun setup() {

        of<MaterialButton>(R.id.btnOk, view)!!.setOnClickListener {
            if (it is MaterialButton) {
                this.onClick.invoke()
                hide()
            }
        }
    }

    // The view must exist when this is called. The !! throws if the layout has no tvErrorMessage.
    fun setErrorMessage(errorMessage: String): UnknownErrorDialog {
        of<TextView>(R.id.tvErrorMessage, view)!!.text = errorMessage
        return this
    }

}
