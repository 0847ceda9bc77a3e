/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server, so nothing is registered or received; only the members the app calls. */
package com.brinomex.privates.common.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.brinomex.privates.push.api.AliasMessage;
import com.brinomex.privates.push.api.CustomMessage;
import com.brinomex.privates.push.api.NotificationMessage;
import com.brinomex.privates.push.api.PlatformTokenMessage;
import com.brinomex.privates.push.api.TagMessage;

/** The app overrides these to hear from the push service; with no service none is called. */
public class MTCommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onConnectStatus(Context context, boolean isConnect) {
    }

    public void onNotificationStatus(Context context, boolean isSwitch) {
    }

    public void onPlatformToken(Context context, PlatformTokenMessage message) {
    }

    public void onNotificationArrived(Context context, NotificationMessage message) {
    }

    public void onNotificationClicked(Context context, NotificationMessage message) {
    }

    public void onNotificationDeleted(Context context, NotificationMessage message) {
    }

    public void onCustomMessage(Context context, CustomMessage message) {
    }

    public void onTagMessage(Context context, TagMessage message) {
    }

    public void onAliasMessage(Context context, AliasMessage message) {
    }
}
