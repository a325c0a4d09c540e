package com.braririo.core.modules.booking_activity_detail.presentation.bridge

/** What the manage-booking page or screens report back through KEY_MODIFY_OR_CANCEL. */
enum class ModifyOrCancelBridgeStatus(val value: Int) {
    NONE(0),
    MODIFY(1),
    CANCEL(2)
}
