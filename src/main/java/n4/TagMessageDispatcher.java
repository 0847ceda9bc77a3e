package n4;

import android.content.Context;

import com.brinomex.privates.push.api.MTPushPrivatesApi;
import com.brinomex.privates.push.api.TagMessage;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.log.AppLog;
import app.util.PreferenceStore;

/**
 * Push tag requests, each under its sequence number until the push service answers it.
 */
public final class TagMessageDispatcher {
    private static final String TAG = "TagMessageDispatcher";
    private static final TagMessageDispatcher INSTANCE = new TagMessageDispatcher();

    /** The sequence of the last request; callers bump it before each one. */
    public static int requestSeq;

    private final Map<Integer, TagRequest> pending = new ConcurrentHashMap<>();

    private TagMessageDispatcher() {
    }

    public static TagMessageDispatcher getInstance() {
        return INSTANCE;
    }

    /** Sends a tag request; it stays pending until its answer arrives. */
    public void dispatch(Context context, int sequence, TagRequest request) {
        if (request == null) {
            return;
        }
        pending.put(sequence, request);
        AppLog.withTag(TAG).info("tag request " + sequence + " type:" + request.getType() + " tags:" + request.getTags());
        // The type names the operation as the answer's sequence does: 1 add, 2 update, 3 delete.
        switch (request.getType()) {
            case 1:
                MTPushPrivatesApi.addTags(context, sequence, request.getTags());
                break;
            case 2:
                MTPushPrivatesApi.updateTags(context, sequence, request.getTags());
                break;
            case 3:
                MTPushPrivatesApi.deleteTags(context, sequence, request.getTags());
                break;
            default:
        }
    }

    /** An answer from the push service: its request is done. */
    public void dispatch(Context context, TagMessage message) {
        if (message == null) {
            return;
        }
        TagRequest request = pending.remove(message.getSequence());
        if (request != null && message.getCode() != 0) {
            AppLog.withTag(TAG).error("tag request " + message.getSequence() + " failed, code:" + message.getCode());
        } else if (request != null && request.getType() == 2 && !request.getTags().isEmpty()) {
            // The language tag now set is the one DeviceUtils.isLanguageMatched compares.
            PreferenceStore.putString(context, "sf_jpush_language_tag", request.getTags().iterator().next());
        }
    }

    public static final class TagRequest {
        private int type;
        private boolean flag;
        private Set<String> tags;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean getFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public Set<String> getTags() {
            return tags;
        }

        public void setTags(Set<String> tags) {
            this.tags = tags;
        }
    }
}
