/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.push.api;

/** The push service's answer to an alias request: which request, its result code and the alias. */
public class AliasMessage {
    private int sequence;
    private int code;
    private String alias;

    public int getSequence() {
        return sequence;
    }

    public int getCode() {
        return code;
    }

    public String getAlias() {
        return alias;
    }
}
