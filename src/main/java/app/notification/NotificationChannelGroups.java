/*
 * Creates an Android NotificationChannelGroup with the given id and user-visible name through a
 * static helper.
 */
package app.notification;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroups {

    public static NotificationChannelGroup createNotificationChannelGroup(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }
}
