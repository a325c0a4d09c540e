/*
 * Gson model for a destinations response: the JSON "destinations" array maps to countries and
 * "zones" maps to zones, and both fields are marked @Expose.
 */
package com.braririo.core.modules.destinations.data.api.models

import com.braririo.core.app.data.models.CoreBaseModel
import com.braririo.core.modules.countries.data.models.CoreCountryModel
import com.braririo.core.modules.zone_data.data.api.models.ZoneResponseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DestinationsResponseModel(
    @Expose @SerializedName("destinations")
    val countries: List<CoreCountryModel>,

    @Expose @SerializedName("zones")
    val zones: List<ZoneResponseModel>

) : CoreBaseModel()
