package com.braririo.core.modules.cart.data.models.api

/**
 * The item added to a cart: the availability asked for one activity.
 */
open class AddItemCartRequestModel : AvailabilityActivityRequestModel() {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("idActivity")
    var activityId: Int = 0
}
