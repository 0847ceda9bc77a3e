/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server, so nothing is registered or received; only the members the app calls. */
package com.brinomex.privates.push.api;

/** Which device identifiers the push SDK may collect. */
public class MTPushCollectControl {
    private boolean gaid = true;
    private boolean aid = true;

    public void setGaid(boolean gaid) {
        this.gaid = gaid;
    }

    public void setAid(boolean aid) {
        this.aid = aid;
    }
}
