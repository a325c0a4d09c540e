/*
 * Builds a BaseDialog variant with a full-screen theme and a window sized to match the parent both
 * ways. No layout is inflated and no content view is set, so subclasses must give the dialog its
 * content themselves.
 */
package com.braririo.app.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.view.Window

import com.braririo.R

@Deprecated(message = "Use CoreBaseDialogFullScreen.kt")
abstract class BaseDialogFullScreen(context: Context) : BaseDialog(context) {
    /**
     * Left empty because the replaced injectDialog below never reads an inflated view.
     */
    override fun injectView() {
    }

    override fun injectDialog() {
        dialog = Dialog(context, R.style.AppTheme_CustomDialog_FullScreen)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun show() {
        if (!isShowing) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            dialog!!.show()
        }
    }
}
