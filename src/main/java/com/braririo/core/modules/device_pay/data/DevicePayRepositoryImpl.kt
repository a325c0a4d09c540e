/*
 * Implements device payment by building an anonymous ApiBoundResource on CoreManager.executors.
 * That resource makes one API call and hands its result back unchanged. The caller gets the
 * resource's asLiveData() stream and observes it for the CoreResource result of the call.
 */
package com.braririo.core.modules.device_pay.data

import androidx.lifecycle.LiveData
import com.braririo.core.CoreManager
import com.braririo.core.app.data.api.responses.ApiResponse
import com.braririo.core.app.data.bound_resources.ApiBoundResource
import com.braririo.core.app.domain.models.CoreResource
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenRequestModel
import com.braririo.core.modules.device_pay.data.api.PaymentFromDevicePayToAdyenResponseModel

class DevicePayRepositoryImpl : CoreAbsDevicePayRepository {

    override fun payWithDevice(
        paymentRequest: PaymentFromDevicePayToAdyenRequestModel
    ): LiveData<CoreResource<PaymentFromDevicePayToAdyenResponseModel>> {
        return object : ApiBoundResource<PaymentFromDevicePayToAdyenResponseModel, PaymentFromDevicePayToAdyenResponseModel>(CoreManager.executors) {

            override fun createApiCall(): LiveData<ApiResponse<PaymentFromDevicePayToAdyenResponseModel>> {
                // The full payment URL is passed to payWithGooglePay together with the request
                // body. api comes from the interface's default getter.
                return api.payWithGooglePay("https://checkout-test.adyen.com/v52/payments", paymentRequest)
            }

            /**
             * The API type and result type are the same class, so the model is passed through as
             * is.
             */
            override fun transformResultFromApi(model: PaymentFromDevicePayToAdyenResponseModel): PaymentFromDevicePayToAdyenResponseModel {
                return model
            }
        }.asLiveData()
    }
}
