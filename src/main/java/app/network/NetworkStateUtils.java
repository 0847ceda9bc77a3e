/*
 * Static helpers that ask ConnectivityManager for the active network and report whether it can be
 * used.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateUtils {
    private static NetworkInfo fetchActiveNetworkInfo(Context ctx) {
        NetworkInfo localNetworkInfo = null;
        try {
            // Any Throwable here, such as a missing connectivity service or a SecurityException
            // without network-state permission, is printed and leaves the result null.
            localNetworkInfo = ((ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();

        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        return localNetworkInfo;
    }

    /**
     * @return true if the network is connected, false otherwise
     */
    public static boolean isNetworkConnected(Context ctx) {
        NetworkInfo localNetworkInfo = fetchActiveNetworkInfo(ctx);
        if (localNetworkInfo == null) {
            return false;
        }
        // Both flags must be true, so a network that is still connecting reports false.
        return localNetworkInfo.isConnected() && localNetworkInfo.isAvailable();
    }
}
