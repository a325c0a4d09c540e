// Stand-in for Google Play services Wallet (com.google.android.gms.wallet, the Google Pay wallet
// service; not served on Maven Central): there is no wallet here, so it answers that it is not
// ready to pay and every payment request fails unpaid.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
