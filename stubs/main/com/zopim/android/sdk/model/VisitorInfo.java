// Stand-in for the Zopim chat SDK (com.zopim.android:sdk, not served): who the chat visitor is.
package com.zopim.android.sdk.model;

/**
 * Immutable name, e-mail and phone record built through a chained Builder whose unset fields stay
 * empty.
 */
public class VisitorInfo {
    public final String name;
    public final String email;
    public final String phoneNumber;

    private VisitorInfo(Builder builder) {
        name = builder.name;
        email = builder.email;
        phoneNumber = builder.phoneNumber;
    }

    public static class Builder {
        private String name = "";
        private String email = "";
        private String phoneNumber = "";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public VisitorInfo build() {
            return new VisitorInfo(this);
        }
    }
}
