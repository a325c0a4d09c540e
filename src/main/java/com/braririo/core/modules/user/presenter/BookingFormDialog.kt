/*
 * Dialog subclass that hides itself during setup and supplies zero for both its layout and style.
 */
package com.braririo.core.modules.user.presenter

import android.content.Context

import com.braririo.core.app.presentation.CoreBaseDialog

internal class BookingFormDialog(context: Context): CoreBaseDialog(context) {
    override fun setup() {
        hide()
    }

    override fun contentView(): Int {
        return 0
    }

    override fun style(): Int {
        return 0
    }
}
