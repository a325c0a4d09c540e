// Stand-in for the Zendesk support SDK (com.zendesk:sdk, not served): who asks for support.
package com.zendesk.sdk.model.access;

public interface Identity {
}
