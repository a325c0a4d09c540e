// Stand-in for Google Play services Wallet (com.google.android.gms.wallet, the Google Pay wallet
// service; not served on Maven Central): there is no wallet here, so it answers that it is not
// ready to pay and every payment request fails unpaid.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** Answers, successfully, that this device cannot pay: there is no wallet. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }

    /** Fails: no wallet can take the payment, so nothing is paid. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "No wallet on this device")));
    }
}
