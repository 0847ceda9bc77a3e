/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.push.api;

/** The push service's answer to a tag request: which request, its result code and the tags. */
public class TagMessage {
    private int sequence;
    private int code;
    private String[] tags = new String[0];
    private String queryTag;
    private boolean queryTagValid;

    public TagMessage(int sequence, int code, String[] tags) {
        this.sequence = sequence;
        this.code = code;
        this.tags = tags == null ? new String[0] : tags;
    }

    public int getSequence() {
        return sequence;
    }

    public int getCode() {
        return code;
    }

    public String[] getTags() {
        return tags;
    }

    public String getQueryTag() {
        return queryTag;
    }

    public boolean isQueryTagValid() {
        return queryTagValid;
    }
}
