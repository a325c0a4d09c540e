/*
 * Wraps a tokenization specification so that Gson serializes it as the tokenizationSpecification
 * object of a card request.
 */
package com.braririo.core.modules.device_pay.data.api

import com.braririo.core.app.data.models.CoreBaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoogleCardRequestModel(
    @SerializedName("tokenizationSpecification") @Expose val tokenizationSpecification: GooglePayTokenizationSpecificationModel
) : CoreBaseModel()
