/*
 * Wraps an android.app.Dialog behind the CustomDialog interface. Construction inflates
 * contentView, builds the themed dialog around that view, wires the dismiss and cancel callbacks,
 * and then calls the subclass setup. All of this runs from the init block, before any subclass
 * property initializers, so contentView and setup must not depend on subclass fields. Listeners
 * are stored in fields and read only when the dialog fires, so they can be set or replaced after
 * construction.
 */
package com.braririo.app.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.braririo.R

@Deprecated(message = "Use CoreBaseDialog.kt")
abstract class BaseDialog(context: Context) : CustomDialog {

    private var viewInflated: View? = null
    var dialog: Dialog? = null
    var context: Context = context

    private var dismissListener: CustomDialog.DismissListener? = null
    private var cancelListener: CustomDialog.CancelListener? = null

    init {
        init()
        setup()
    }

    /**
     * Order matters: the view must exist before injectDialog sets it as content, and the dialog
     * must exist before listeners attach to it.
     */
    private fun init() {
        injectView()
        injectDialog()
        initListeners()
    }

    override fun injectView() {
        viewInflated = getViewInflated()
    }

    override fun injectDialog() {
        dialog = Dialog(context, R.style.CoreAppTheme_CustomDialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The !! throws if injectView left viewInflated null, so an override that skips inflation
        // must also replace this method.
        dialog!!.setContentView(viewInflated!!)
    }

    private fun initListeners() {
        initDismissListeners()
        initCancelListeners()
    }

    private fun initDismissListeners() {
        dialog!!.setOnDismissListener {
            if (dismissListener != null) {
                dismissListener!!.dismissed()
            }
        }
    }

    private fun initCancelListeners() {
        dialog!!.setOnCancelListener {
            if (cancelListener != null) {
                cancelListener!!.canceled()
            }
        }
    }

    protected fun getViewInflated(): View {
        // With a null parent, the root's layout_ attributes are dropped; show sizes the window
        // instead.
        return LayoutInflater.from(context).inflate(contentView, null, false)
    }

    protected abstract fun setup()

    override fun show() {
        // Before each show, the window is set to full width and content height.
        if (!isShowing) {
            if (dialog!!.window != null) {
                dialog!!.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            dialog!!.show()
        }
    }

    override fun hide() {
        if (isShowing) {
            dialog!!.dismiss()
        }
    }

    override fun setCancelable(isCancelable: Boolean) {
        if (hasBeenInitialized()) {
            dialog!!.setCancelable(isCancelable)
        }
    }

    override val isShowing: Boolean
        get() = hasBeenInitialized() && dialog!!.isShowing

    override fun setDismissListener(dismissListener: CustomDialog.DismissListener?) {
        this.dismissListener = dismissListener
    }

    override fun setCancelListener(cancelListener: CustomDialog.CancelListener?) {
        this.cancelListener = cancelListener
    }

    private fun hasBeenInitialized(): Boolean {
        return dialog != null
    }
}
