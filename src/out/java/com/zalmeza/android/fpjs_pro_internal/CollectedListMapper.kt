/*
 * Converts a collected list of network interfaces into string-keyed maps tagged from
 * SingletonInterfaceList. There is one map per interface, in the same order, holding its name,
 * address and type under keys taken from the registry. Failures are split by fetch status.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object CollectedListMapper {
    private val tag = SingletonRegistry.SingletonInterfaceList.value()

    fun mapCollectedList(
        result: Outcome2<List<NetworkInfoProvider.InterfaceInfo>, NetworkInfoProvider.FetchStatus>
    ): SignalResult<List<Map<String, Any?>>> {
        return when (result) {
            is SuccessOutcome -> {
                val mapped = result.value.map { info ->
                    mapOf<String, Any?>(
                        SingletonRegistry.SingletonNameKey.value() to info.name,
                        SingletonRegistry.SingletonAddressKey.value() to info.address,
                        SingletonRegistry.SingletonTypeKey.value() to info.type,
                    )
                }
                SignalResult.Ok(tag, mapped)
            }

            is FailureOutcome -> {
                // An EmptyStatus failure is reported as Network2, and every other fetch status
                // falls back to Generic.
                if (result.error is NetworkInfoProvider.FetchStatus.EmptyStatus) {
                    SignalResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Network2)
                } else {
                    SignalResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
                }
            }
        }
    }
}
