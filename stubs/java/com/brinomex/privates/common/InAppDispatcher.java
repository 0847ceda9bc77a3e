/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.common;

import android.content.Context;
import android.os.Bundle;

/** Receives the in-app message codes; with no push server none arrive, so it shows nothing. */
public final class InAppDispatcher {
    private static final InAppDispatcher INSTANCE = new InAppDispatcher();

    private boolean active;

    public static InAppDispatcher getInstance() {
        return INSTANCE;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void dispatch(Context context, int what, Bundle bundle) {
    }

    public void handleCommand(Context context, Bundle bundle) {
    }

    public void handleBundle(Context context, Bundle bundle) {
    }

    public void handleDelayed(Context context, int what, Bundle bundle) {
    }
}
