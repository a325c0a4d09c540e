/*
 * Gson body of an activity-details reply. The "activity" object is parsed into
 * CoreBraririoActivityModel and stays null when the key is absent.
 */
package com.braririo.core.modules.braririo_activity_details.data.api

import com.braririo.core.app.data.api.responses.BaseResponse
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CoreBraririoActivityResponseModel : BaseResponse() {
    @SerializedName("activity")
    @Expose
    var activity: CoreBraririoActivityModel? = null
}
