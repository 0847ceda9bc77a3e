/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server, so nothing is registered or received; only the members the app calls. */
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
