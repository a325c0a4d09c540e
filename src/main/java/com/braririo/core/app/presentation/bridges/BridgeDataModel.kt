package com.braririo.core.app.presentation.bridges

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * datos obtenidos de las activity details www.
 */
class BridgeDataModel(
    @SerializedName("status") @Expose
    val step: Int,
    @SerializedName("date") @Expose
    val date: String
) : CoreBaseModel()
