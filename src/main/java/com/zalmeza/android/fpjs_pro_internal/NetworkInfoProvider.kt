package com.zalmeza.android.fpjs_pro_internal

/**
 * The network-interface signal: each interface with its addresses, or why none could be listed.
 */
internal class NetworkInfoProvider {
    data class InterfaceInfo(
        val interfaceName: String,
        val ipv4Addresses: List<String>,
        val ipv6Addresses: List<String>,
    )

    sealed class FetchStatus {
        object EmptyStatus : FetchStatus()
    }
}
