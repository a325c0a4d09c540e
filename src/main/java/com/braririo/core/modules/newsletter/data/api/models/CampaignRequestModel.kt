/*
 * Gson request body for a newsletter campaign. Only urlActivitiesEndSlash is exposed, as
 * list_activities. A Gson that requires @Expose leaves urlActivities out.
 */
package com.braririo.core.modules.newsletter.data.api.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CampaignRequestModel(
    @Expose
    @SerializedName("list_activities")
    val urlActivitiesEndSlash: List<String>,
    val urlActivities: List<String>
) : CoreBaseModel()
