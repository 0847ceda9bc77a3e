/*
 * Reads the active network's transport, VPN status and private DNS state from a
 * ConnectivityManager and turns them into tagged attributes. create queries the active network,
 * then its capabilities and link properties. Each call is wrapped so that a throw yields null
 * instead of an error. toInfoList gives one slot per field, null where a value was unavailable,
 * and always ends with the API level.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Build.VERSION.SDK_INT

internal class NetworkDetails(
    private val transport: String?,
    private val vpnActive: Boolean?,
    private val privateDns: String?,

    private val sdkVersion: Int
) {
    /**
     * The list always has four entries, and missing values stay as null slots rather than being
     * dropped, so each position keeps its meaning.
     */
    fun toInfoList(): List<Attribute?> = listOf(
        transport?.let {
            Attribute("net", it, 3)
        },
        vpnActive?.let {
            Attribute("vpn", it.toString(), 3)
        },
        privateDns?.let {
            Attribute("pdns", it, 3)
        },
        Attribute("api", sdkVersion.toString(), 3)
    )

    @Suppress("DEPRECATION")
    companion object {
        // Null for a null receiver, and null when the call throws.
        private inline fun <T, R> T?.safeInvoke(block: T.() -> R): R? =
            if (this == null) null else runCatching { block() }.getOrNull()

        fun create(connectivityManager: ConnectivityManager?): NetworkDetails {
            val network = connectivityManager.safeInvoke { activeNetwork }
            val capabilities = network?.let {
                connectivityManager.safeInvoke { getNetworkCapabilities(it) }
            }

            // Tells no manager (null) apart from a manager with no active network ("none"), and
            // gives null when capabilities could not be read.
            val transport = when {
                connectivityManager == null -> null
                network == null -> "none"
                capabilities != null -> capabilities.safeInvoke { transportName() }
                else -> null
            }

            val vpnActive = capabilities?.safeInvoke { hasTransport(NetworkCapabilities.TRANSPORT_VPN) }

            val privateDns =
                if (SDK_INT >= Build.VERSION_CODES.P && network != null) {
                    connectivityManager.safeInvoke { getLinkProperties(network)?.isPrivateDnsActive }
                        ?.let { if (it) "on" else "off" }
                } else {
                    null
                }

            return NetworkDetails(
                transport = transport,
                vpnActive = vpnActive,
                privateDns = privateDns,
                sdkVersion = SDK_INT
            )
        }

        private fun NetworkCapabilities.transportName(): String? {
            return runCatching {
                // The order settles overlaps: a network with both Wi-Fi and VPN transports reports
                // wifi, not vpn.
                if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) "wifi"
                else if (hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) "cellular"
                else if (hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) "ethernet"
                else if (hasTransport(NetworkCapabilities.TRANSPORT_VPN)) "vpn"
                else "other"
            }.getOrNull()
        }
    }
}
