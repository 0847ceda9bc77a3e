/*
 * Reports whether any current network has type 17 by scanning every network the
 * ConnectivityManager returns and stopping at the first match.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public class VpnUtils {

    public static boolean isVpnConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        Network[] networks = connectivityManager.getAllNetworks();

        for (Network n :
                networks) {
            android.net.NetworkInfo info = connectivityManager.getNetworkInfo(n);
            // Networks whose info is null are skipped, and an empty network list gives false.
            if (info != null && info.getType() == 17)
                return true;
        }
        return false;
    }
}
