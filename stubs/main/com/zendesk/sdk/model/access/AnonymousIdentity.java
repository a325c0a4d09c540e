// Stand-in for the Zendesk support SDK (com.zendesk:sdk, not served): a user known only by name and
// e-mail.
package com.zendesk.sdk.model.access;

public class AnonymousIdentity implements Identity {
    public final String name;
    public final String email;

    private AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public static class Builder {
        private String name = "";
        private String email = "";

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
