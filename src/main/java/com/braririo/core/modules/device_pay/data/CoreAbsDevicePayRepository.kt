/*
 * Contract for paying from the device: a payment request goes in and LiveData of a CoreResource
 * wrapping the response comes out.
 */
package com.braririo.core.modules.device_pay.data

import androidx.lifecycle.LiveData
import com.braririo.core.app.commons.coreNormalEndPoint
import com.braririo.core.app.data.api.CoreApiEndPoint
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenRequestModel
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenResponseModel

interface CoreAbsDevicePayRepository {
    /**
     * This default getter returns coreNormalEndPoint on every access, so implementers use it
     * unless they override api.
     */
    val api: CoreApiEndPoint get() = coreNormalEndPoint

    fun payWithDevice(
        paymentRequest: PaymentFromDevicePayToAdyenRequestModel
    ): LiveData<CoreResource<PaymentFromDevicePayToAdyenResponseModel>>
}
