package com.braririo.core.modules.user.presenter

import android.view.View

/**
 * Creates and shows a booking form dialog using this view's context.
 */
internal fun View.showBookingFormDialog() {
    BookingFormDialog(context).show()
}
