/*
 * Base for dialogs that fill the screen. It supplies the full-screen style and overrides show to
 * run setup and stretch the window to match its parent before opening.
 */
package com.braririo.core.app.presentation.dialogs

import android.content.Context
import android.view.ViewGroup
import com.braririo.core.R
import com.braririo.core.app.presentation.CoreBaseDialog

abstract class CoreBaseDialogFullScreen(context: Context) : CoreBaseDialog(context) {

    override fun style(): Int = R.style.CoreAppTheme_CustomDialog_FullScreen

    override fun show() {
        // setup runs on every call, even when the dialog is already showing. Click listeners are
        // therefore replaced each time.
        setup()
        if (!this.dialog.isShowing) {
            // window may be null, in which case the size change is skipped.
            this.dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this.dialog.show()
        }
    }


}
