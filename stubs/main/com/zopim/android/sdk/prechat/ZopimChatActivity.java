// Stand-in for the Zopim chat SDK (com.zopim.android:sdk, not served): the live chat is an outside
// service, so this screen only says that it is not available here.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import com.zopim.android.sdk.api.ZopimChat;

public class ZopimChatActivity extends Activity {
    public static ZopimChat.SessionConfig sessionConfig;

    public static void startActivity(Context context, ZopimChat.SessionConfig config) {
        sessionConfig = config;
        context.startActivity(new Intent(context, ZopimChatActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Live chat is not available.");
        setContentView(text);
    }
}
