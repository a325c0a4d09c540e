// Stand-in for the Zopim chat SDK (com.zopim.android:sdk, not served): the live chat is an outside
// service, so this screen only says that it is not available here.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ZopimChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Live chat is not available.");
        setContentView(text);
    }
}
