/*
 * Gson model of a transfer vehicle's picture, luggage capacities and description, with one derived
 * flag.
 */
package com.braririo.core.modules.bookings.old_data.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransferVehicleModel : CoreBaseModel() {

    @Expose
    @SerializedName("picture")
    var imageUrl: String? = null

    @Expose
    @SerializedName("handbagsCapacity")
    var handbagsCapacity: Int = 0

    @Expose
    @SerializedName("bagsCapacity")
    var bagsCapacity: Int = 0

    @Expose
    @SerializedName("description")
    var description: String? = null

    /**
     * True only when the description equals this fixed phrase ignoring case; null, empty or other
     * wording gives false.
     */
    val isShareTransfer: Boolean
        get() = !description.isNullOrEmpty() && description.equals("Traslado compartido", true)
}
