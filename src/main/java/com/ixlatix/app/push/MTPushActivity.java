/*
 * Takes an intent whose extras carry a parcelable notification message under "message", converts
 * it and passes it to the push-click handler. A first launch and an intent delivered to the
 * already running activity follow the same path.
 */
package com.ixlatix.app.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brinomex.privates.push.api.NotificationMessage;
import com.ixlatix.app.utils.AppJumpUtils;

import n4.NotificationMessageConverter;

public class MTPushActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlePushIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
    }

    /**
     * Returns silently at the first missing piece: no intent, no extras, or no "message"
     * parcelable.
     */
    private void handlePushIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        NotificationMessage mtNotificationMessage = extras.getParcelable("message");
        if (mtNotificationMessage == null) {
            return;
        }
        AppJumpUtils.handlePushClick(this, NotificationMessageConverter.convert(mtNotificationMessage,getApplicationContext()));
    }

}
