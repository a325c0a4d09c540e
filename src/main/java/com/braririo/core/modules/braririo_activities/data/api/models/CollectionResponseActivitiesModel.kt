/*
 * Gson-mapped response that adds a "results" array of CoreBraririoActivityModel to BaseResponse;
 * the list starts empty, and that value remains when the key is missing.
 */
package com.braririo.core.modules.braririo_activities.data.api.models

import com.braririo.core.app.data.api.responses.BaseResponse
import com.braririo.core.modules.braririo_activities.data.models.CoreBraririoActivityModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionResponseActivitiesModel : BaseResponse() {
    @SerializedName("results")
    @Expose
    var results: List<CoreBraririoActivityModel> = ArrayList()
}
