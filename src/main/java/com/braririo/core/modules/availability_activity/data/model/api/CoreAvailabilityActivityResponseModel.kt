/*
 * The availability answer: the base response plus an available flag, false when absent.
 */
package com.braririo.core.modules.availability_activity.data.model.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreAvailabilityActivityResponseModel : BaseResponse() {
    @Expose @SerializedName("available") var isAvailable: Boolean = false
}
