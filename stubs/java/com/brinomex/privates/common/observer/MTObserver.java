/* Stand-in for the push SDK (com.brinomex.privates, not served by the registry): there is no push server; the receiver base hands the broadcasts of the app's own pushes to its callbacks, tags and a registration id are kept on the device; only the members the app calls. */
package com.brinomex.privates.common.observer;

import android.content.Context;
import android.os.Bundle;

/** A module of the push SDK that receives its message codes. */
public abstract class MTObserver {
    public abstract String[] getThreadName();

    public abstract void dispatchMessage(Context context, int what, Bundle bundle);

    public abstract void handleMessage(Context context, int what, Bundle bundle);

    public abstract void handleDelayMessage(Context context, int what, Bundle bundle);

    public abstract boolean isSupport(int what);
}
