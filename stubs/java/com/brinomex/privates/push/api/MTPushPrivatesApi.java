/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.push.api;

import android.content.Context;
import android.content.Intent;

import com.brinomex.privates.common.component.MTCommonReceiver;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MTPushPrivatesApi {
    /** The device's tags, as the push service would keep them. */
    private static final Set<String> tags = new LinkedHashSet<>();

    private MTPushPrivatesApi() {
    }

    public static void setCollectControl(MTPushCollectControl control) {
    }

    public static void init(Context context) {
    }

    public static void reportNotificationClicked(Context context, String messageId, byte platform, String platformMessageId) {
    }

    public static void addTags(Context context, int sequence, Set<String> add) {
        tags.addAll(add);
        answerTags(context, sequence);
    }

    /** Replaces the device's tags. */
    public static void updateTags(Context context, int sequence, Set<String> update) {
        tags.clear();
        tags.addAll(update);
        answerTags(context, sequence);
    }

    public static void deleteTags(Context context, int sequence, Set<String> delete) {
        tags.removeAll(delete);
        answerTags(context, sequence);
    }

    /** The service's answer to a tag request: done, with the tags now kept. */
    private static void answerTags(Context context, int sequence) {
        MTCommonReceiver.deliver(context, new Intent(MTCommonReceiver.ACTION_TAG_MESSAGE)
                .putExtra("sequence", sequence).putExtra("code", 0).putExtra("tags", tags.toArray(new String[0])));
    }
}
