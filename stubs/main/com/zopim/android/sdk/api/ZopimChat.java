// Stand-in for the Zopim chat SDK (com.zopim.android:sdk, not served): keeps the visitor that the
// chat screen shows.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.PreChatForm;

public final class ZopimChat {
    private static VisitorInfo visitorInfo;

    private ZopimChat() {
    }

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    // What one chat session asks before it starts.
    public static class SessionConfig {
        public PreChatForm preChatForm;

        public SessionConfig preChatForm(PreChatForm form) {
            preChatForm = form;
            return this;
        }
    }
}
