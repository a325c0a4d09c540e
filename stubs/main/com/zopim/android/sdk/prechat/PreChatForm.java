// Stand-in for the Zopim chat SDK (com.zopim.android:sdk, not served): which fields the chat asks
// before it starts.
package com.zopim.android.sdk.prechat;

/**
 * Immutable per-field ask modes for name, e-mail, phone and message, set through a chained Builder
 * that leaves unset fields NOT_REQUIRED.
 */
public class PreChatForm {
    public enum Field { NOT_REQUIRED, OPTIONAL_EDITABLE, REQUIRED_EDITABLE, REQUIRED }

    public final Field name;
    public final Field email;
    public final Field phoneNumber;
    public final Field message;

    private PreChatForm(Builder builder) {
        name = builder.name;
        email = builder.email;
        phoneNumber = builder.phoneNumber;
        message = builder.message;
    }

    public static class Builder {
        private Field name = Field.NOT_REQUIRED;
        private Field email = Field.NOT_REQUIRED;
        private Field phoneNumber = Field.NOT_REQUIRED;
        private Field message = Field.NOT_REQUIRED;

        public Builder name(Field field) {
            name = field;
            return this;
        }

        public Builder email(Field field) {
            email = field;
            return this;
        }

        public Builder phoneNumber(Field field) {
            phoneNumber = field;
            return this;
        }

        public Builder message(Field field) {
            message = field;
            return this;
        }

        public PreChatForm build() {
            return new PreChatForm(this);
        }
    }
}
