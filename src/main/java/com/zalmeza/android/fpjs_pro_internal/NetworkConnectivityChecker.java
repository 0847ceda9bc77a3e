/*
 * Decides whether the device has a usable network and leans towards true. A null manager or any
 * thrown error counts as connected, and an active network is enough. Otherwise every known network
 * is checked for the internet capability.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.Nullable;

public final class NetworkConnectivityChecker {
    public static final boolean isConnected(@Nullable ConnectivityManager connectivityManager) {
        boolean aliveStatus2;
        if (connectivityManager == null) {
            return true;
        }
        try {
            boolean aliveStatus = (connectivityManager.getActiveNetwork() != null);
            if (aliveStatus) {
                return true;
            }
            aliveStatus2 = false;
            // This point is reached only when there is no active network. A null array is replaced
            // by an empty one, so the loop runs zero times and false is returned.
            Network[] networks = connectivityManager.getAllNetworks();
            if (networks == null) {
                networks = new Network[0];
            }
            int length = networks.length;
            int i = 0;
            while (true) {
                if (!(i < length)) {
                    break;
                }
                Network network = networks[i];
                i++;
                if (network != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET. The first network
                        // that has it ends the scan with true; null networks and null capabilities
                        // are skipped.
                        if (networkCapabilities.hasCapability(12)) {
                            aliveStatus2 = true;
                            break;
                        }
                    }
                }
            }
            return aliveStatus2;
        } catch (Throwable th) {
            aliveStatus2 = true;
        }
        return aliveStatus2;
    }
}
