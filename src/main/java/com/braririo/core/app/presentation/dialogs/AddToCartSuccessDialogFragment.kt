/*
 * Shows a non-cancelable dialog with two buttons. btnBookMore runs moreCallback and
 * btnFinishBooking runs finishCallback, and each then hides the dialog. The listeners are attached
 * in setup against the base dialog's view.
 */
package com.braririo.core.app.presentation.dialogs

import android.content.Context
import android.widget.Button
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog
import com.braririo.kosmo.of

class AddToCartSuccessDialogFragment(
    context: Context,
    private val moreCallback: () -> Unit,
    private val finishCallback: () -> Unit,
) : CoreBaseDialog(context) {

    init {
        // Back presses and outside taps cannot close it, so the user must choose one of the two
        // buttons.
        this.isCancelable = false
    }

    override fun style(): Int = R.style.CoreAppTheme_CustomDialog

    override fun contentView(): Int = R.layout.dialog_fragment_success_add_to_cart

    override fun setup() {

        of<Button>(R.id.btnBookMore, view).setOnClickListener {
            if (it is Button) {
                // The callback runs before hide(), so it executes while the dialog is still
                // showing.
                moreCallback.invoke()
                hide()
            }
        }

        of<Button>(R.id.btnFinishBooking, view).setOnClickListener {
            if (it is Button) {
                finishCallback.invoke()
                hide()
            }
        }
    }

    /**
     * Only defers to the base class, with no extra behaviour.
     */
    override fun show() {
        super.show()
    }
}
