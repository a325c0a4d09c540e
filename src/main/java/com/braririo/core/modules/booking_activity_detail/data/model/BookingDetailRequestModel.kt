/*
 * A request key made of a booking id and a pin that defaults to 0.
 */
package com.braririo.core.modules.booking_activity_detail.data.model

import com.braririo.core.app.data.models.CoreBaseModel

data class BookingDetailRequestModel(val id: Long, val pin: Long = 0L) : CoreBaseModel() {
    /**
     * Declared in the class body, so the data-class equals, hashCode and copy ignore it.
     */
    var transferRandomPin: Long = 0L
}
