// Stand-in for Google Play services Wallet (com.google.android.gms.wallet, the Google Pay wallet
// service; not served on Maven Central): there is no wallet here, so it answers that it is not
// ready to pay and every payment request fails unpaid.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
