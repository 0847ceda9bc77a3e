/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.push.api;

import android.os.Parcel;
import android.os.Parcelable;

/** A notification that the push service delivered. */
public class NotificationMessage implements Parcelable {
    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {
        @Override
        public NotificationMessage createFromParcel(Parcel in) {
            NotificationMessage message = new NotificationMessage();
            message.messageId = in.readString();
            message.title = in.readString();
            message.content = in.readString();
            message.extras = in.readString();
            message.channelId = in.readString();
            message.platform = in.readByte();
            message.platformMessageId = in.readString();
            return message;
        }

        @Override
        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }
    };

    private String messageId;
    private String title;
    private String content;
    private String extras;
    private String channelId;
    private byte platform;
    private String platformMessageId;

    public NotificationMessage() {
    }

    /** A notification as the push service sends it: the app reads its link from the extras' JSON. */
    public NotificationMessage(String messageId, String title, String content, String extras) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.extras = extras;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExtras() {
        return extras;
    }

    public String getChannelId() {
        return channelId;
    }

    public byte getPlatform() {
        return platform;
    }

    public String getPlatformMessageId() {
        return platformMessageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(extras);
        dest.writeString(channelId);
        dest.writeByte(platform);
        dest.writeString(platformMessageId);
    }
}
