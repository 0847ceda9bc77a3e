/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.common.component;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brinomex.privates.push.api.AliasMessage;
import com.brinomex.privates.push.api.CustomMessage;
import com.brinomex.privates.push.api.NotificationMessage;
import com.brinomex.privates.push.api.PlatformTokenMessage;
import com.brinomex.privates.push.api.TagMessage;

/** The app overrides these to hear from the push service; a broadcast's action names the callback. */
public class MTCommonReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.brinomex.privates.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.brinomex.privates.NOTIFICATION_CLICKED";
    public static final String ACTION_NOTIFICATION_DELETED = "com.brinomex.privates.NOTIFICATION_DELETED";
    public static final String ACTION_CUSTOM_MESSAGE = "com.brinomex.privates.CUSTOM_MESSAGE";
    public static final String ACTION_TAG_MESSAGE = "com.brinomex.privates.TAG_MESSAGE";
    public static final String ACTION_CONNECT_STATUS = "com.brinomex.privates.CONNECT_STATUS";
    /** The notification under this extra (a NotificationMessage); the others name their values. */
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        NotificationMessage message = intent.getParcelableExtra(EXTRA_MESSAGE);
        switch (action) {
            case ACTION_NOTIFICATION_ARRIVED:
                show(context, message);
                onNotificationArrived(context, message);
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClicked(context, message);
                break;
            case ACTION_NOTIFICATION_DELETED:
                onNotificationDeleted(context, message);
                break;
            case ACTION_CUSTOM_MESSAGE:
                // The custom message is built empty and the intent's extras are ignored, whereas
                // the SDK's callback carries the message its server sent.
                onCustomMessage(context, new CustomMessage());
                break;
            case ACTION_TAG_MESSAGE:
                onTagMessage(context, new TagMessage(intent.getIntExtra("sequence", 0), intent.getIntExtra("code", 0),
                        intent.getStringArrayExtra("tags")));
                break;
            case ACTION_CONNECT_STATUS:
                onConnectStatus(context, intent.getBooleanExtra("connected", false));
                break;
            default:
        }
    }

    /** Shows the notification; tapping it comes back to this receiver as a click. */
    private void show(Context context, NotificationMessage message) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        String channel = TextUtils.isEmpty(message.getChannelId()) ? "push" : message.getChannelId();
        if (manager.getNotificationChannel(channel) == null) {
            manager.createNotificationChannel(new NotificationChannel(channel, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = String.valueOf(message.getMessageId()).hashCode();
        Intent click = new Intent(ACTION_NOTIFICATION_CLICKED).setClass(context, getClass()).putExtra(EXTRA_MESSAGE, message);
        manager.notify(id, new android.app.Notification.Builder(context, channel)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }

    /** Sends the SDK's broadcast to the app's receivers (the manifest's subclasses of this class). */
    public static void deliver(Context context, Intent intent) {
        try {
            ActivityInfo[] receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo receiver : receivers == null ? new ActivityInfo[0] : receivers) {
                if (MTCommonReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                    context.sendBroadcast(new Intent(intent).setClassName(context, receiver.name));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void onConnectStatus(Context context, boolean isConnect) {
    }

    /**
     * onReceive never calls this stub's onNotificationStatus, onPlatformToken or onAliasMessage,
     * unlike the SDK, which calls them when its service reports.
     */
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
