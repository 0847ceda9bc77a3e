/*
 * Collects the device's network interfaces and lists each one's IPv4 and IPv6 addresses as strings
 * inside a TypedOutcome. The class is a function object, so invoking it runs load, which lists the
 * interfaces, converts each one inside runCatching and drops any interface whose conversion
 * throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface

internal class InterfaceAddressLoader(
    private val provider: NetworkInfoProvider
) : () -> TypedOutcome<List<NetworkInfoProvider.InterfaceInfo>, NetworkInfoProvider.FetchStatus.EmptyStatus> {

    override fun invoke() = load()

    private fun load(): TypedOutcome<List<NetworkInfoProvider.InterfaceInfo>, NetworkInfoProvider.FetchStatus.EmptyStatus> {
        // A null enumeration yields FailureOutcome with EmptyStatus, while an empty one gives
        // SuccessOutcome with an empty list.
        val interfaces = NetworkInterface.getNetworkInterfaces()
            ?.toList()
            ?.filterNotNull()
            ?: return FailureOutcome(NetworkInfoProvider.FetchStatus.EmptyStatus)

        return interfaces
            .mapNotNull {
                // An exception on one interface becomes null, which mapNotNull removes, so one bad
                // interface does not fail the whole result.
                runCatching {
                    with(it) {
                        val addresses = inetAddresses.toList()
                        val ipv4Addresses = mutableListOf<String>()
                        val ipv6Addresses = mutableListOf<String>()

                        addresses.forEach { address ->
                            address.hostAddress?.let { hostAddress ->
                                // Removing zone index from ipv6 addresses
                                val actualHost = hostAddress.split('%')[0]

                                // Addresses of any other InetAddress subtype are ignored.
                                when (address) {
                                    is Inet4Address -> ipv4Addresses.add(actualHost)
                                    is Inet6Address -> ipv6Addresses.add(actualHost)
                                }
                            }
                        }

                        NetworkInfoProvider.InterfaceInfo(
                            interfaceName = name,
                            ipv4Addresses = ipv4Addresses,
                            ipv6Addresses = ipv6Addresses
                        )
                    }
                }.getOrDefault(null)
            }.let {
                SuccessOutcome(it)
            }
    }
}
