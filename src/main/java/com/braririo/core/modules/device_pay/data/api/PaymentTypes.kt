package com.braririo.core.modules.device_pay.data.api

/**
 * The payment method types sent to the payment gateway; value is the gateway's name for the type.
 */
enum class PaymentTypes(val value: String) {
    PAY_WITH_GOOGLE("paywithgoogle")
}
