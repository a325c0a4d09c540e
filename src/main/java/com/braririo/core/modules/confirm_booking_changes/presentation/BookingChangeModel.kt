/*
 * Holds one changed booking field with its value before and after.
 */
package com.braririo.core.modules.confirm_booking_changes.presentation

import com.braririo.core.app.data.models.CoreBaseModel

data class BookingChangeModel(val field: String, val originalValue: String, val newValue: String) : CoreBaseModel()
