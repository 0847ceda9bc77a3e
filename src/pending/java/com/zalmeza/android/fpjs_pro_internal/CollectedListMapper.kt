package com.zalmeza.android.fpjs_pro_internal

object CollectedListMapper {
    private val tag = SingletonRegistry.SingletonInterfaceList.instance.label()

    fun mapCollectedList(
        result: Outcome<List<NetworkInfoProvider.InterfaceInfo>, NetworkInfoProvider.FetchStatus>
    ): CollectResult<List<Map<String, Any?>>> {
        // Each interface becomes a map keyed by name, address and type; an empty list still gives
        // Ok with an empty list.
        return when (result) {
            is SuccessOutcome -> {
                val mapped = result.value.map { info ->
                    mapOf<String, Any?>(
                        SingletonRegistry.SingletonNameKey.instance.label() to info.name,
                        SingletonRegistry.SingletonAddressKey.instance.label() to info.address,
                        SingletonRegistry.SingletonTypeKey.instance.label() to info.type,
                    )
                }
                CollectResult.Ok(tag, mapped)
            }

            is FailureOutcome -> {
                // Only an empty fetch status is reported as Network2; every other failure status
                // maps to Generic.
                if (result.value is NetworkInfoProvider.FetchStatus.EmptyStatus) {
                    CollectResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Network2)
                } else {
                    CollectResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
                }
            }
        }
    }
}
