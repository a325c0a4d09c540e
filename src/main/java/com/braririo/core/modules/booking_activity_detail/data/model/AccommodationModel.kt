/*
 * Holds one accommodation entry read from the JSON keys field, textfield and value.
 */
package com.braririo.core.modules.booking_activity_detail.data.model

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccommodationModel(
    @Expose @SerializedName(value = "field") var field: String,
    @Expose @SerializedName(value ="textfield") var textField: String,
    @Expose @SerializedName(value ="value") var value: String): CoreBaseModel() {

    /**
     * True when textField or value has zero length, whatever field holds; for example, value "1"
     * with textField "" counts as empty.
     */
    fun isEmpty():Boolean {
        return textField.isEmpty() || value.isEmpty()
    }
}
