/*
 * View holder for transfer rows that reuses CoreDetailBookingActivityViewHolder unchanged and adds
 * no fields or methods.
 */
package com.braririo.core.modules.bookings.booking_details_completed.presnetation

import android.view.View

import com.braririo.core.modules.bookings.booking_completed.presentation.CoreDetailBookingActivityViewHolder

class DetailBookingTransferViewHolder(itemView: View) : CoreDetailBookingActivityViewHolder(itemView) {
}
