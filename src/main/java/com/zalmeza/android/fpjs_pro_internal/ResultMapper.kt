/*
 * Turns stored outcomes into SignalResult values tagged with source names from SingletonRegistry.
 * toResultMap reduces a list of ScanRecords to a root map of two summary values from
 * ListStatistics.dispatch plus each record mapped to a key-value map. mapResult reports the
 * session count of a SessionData snapshot. A failed outcome becomes a Generic error with no value
 * in both.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultMapper {
    /**
     * Read once, when the object is first initialized.
     */
    private val sourceName = SingletonRegistry.EventListSource.value()

    @JvmStatic
    fun toResultMap(p: TypedOutcome<List<ScanRecord>, ItemListStore.State>): SignalResult<Map<String, Any?>> = when (p) {
        is SuccessOutcome -> {
            val entries = p.value
            // An empty list is reported as no data (Network2, as for FilterResult.NoData), so a
            // successful root map always holds at least one event.
            if (entries.isEmpty()) {
                SignalResult.Err(sourceName, null, ErrorKinds.ErrorKind.Network2)
            } else {
                // Both summary values are resolved through the call dispatcher, with the list as the only argument.
                val serverRequestIdKey = SingletonRegistry.ServerRequestIdKey.value()
                val serverRequestIdArgs = arrayOf<Any?>(entries)
                val firstSeed = IntSource.totalMemorySample()
                val secondSeed = IntSource.totalMemorySample()
                // The casts require dispatch to return a Long here and an Int for refId. Any other
                // type throws out of toResultMap.
                val serverRequestId = serverRequestIdKey to (ListStatistics.dispatch(
                    IntSource.totalMemorySample(),
                    -1997273870,
                    secondSeed,
                    serverRequestIdArgs,
                    firstSeed,
                    1997273871,
                    IntSource.totalMemorySample()
                ) as Long)
                val refIdKey = SingletonRegistry.RefIdKey.value()
                val refIdArgs = arrayOf<Any?>(entries)
                val thirdSeed = IntSource.totalMemorySample()
                val fourthSeed = IntSource.totalMemorySample()
                val refId = refIdKey to (ListStatistics.dispatch(
                    IntSource.totalMemorySample(),
                    1932586774,
                    fourthSeed,
                    refIdArgs,
                    thirdSeed,
                    -1932586774,
                    IntSource.totalMemorySample()
                ) as Int)
                // Records keep their list order in the event list.
                val list = entries.map { m -> mapEvent(m) }
                // The root has three entries: the two summary pairs and the event list under the
                // literal key el.
                val root = mapOf(serverRequestId, refId, "el" to list)
                SignalResult.Ok(sourceName, root)
            }
        }

        is FailureOutcome -> SignalResult.Err(sourceName, null, ErrorKinds.ErrorKind.Generic)
    }

    /**
     * Every event map has the same ten keys, with null values kept as entries. The error message
     * key is added only when errorMessage is non-null.
     */
    private fun mapEvent(m: ScanRecord): Map<String, Any?> {
        val base = mapOf(
            SingletonRegistry.VisitorIdKey.value() to m.visitorId,
            SingletonRegistry.RequestIdKey.value() to m.requestId,
            SingletonRegistry.FlagsKey.value() to m.flags,
            SingletonRegistry.HttpStatusKey.value() to m.httpStatus,
            SingletonRegistry.StartedAtKey.value() to m.startedAt,
            SingletonRegistry.FinishedAtKey.value() to m.finishedAt,
            SingletonRegistry.CachedAtKey.value() to m.cachedAt,
            SingletonRegistry.ExpiresAtKey.value() to m.expiresAt,
            SingletonRegistry.RetryAtKey.value() to m.retryAt,
            SingletonRegistry.LastSeenAtKey.value() to m.lastSeenAt
        )

        return m.errorMessage?.let { msg ->
            base + (SingletonRegistry.ErrorMessageKey.value() to msg)
        } ?: base
    }


    /**
     * Source name used for both of mapResult's results.
     */
    private val logTag = SingletonRegistry.SingletonFjord.value()

    @JvmStatic
    fun mapResult(result: TypedOutcome<SessionData.Snapshot, Throwable>): SignalResult<Int> {
        return when (result) {
            is SuccessOutcome -> {
                SignalResult.Ok(
                    logTag,
                    result.value.sessionCount()
                )
            }

            is FailureOutcome -> {

                // The failure's Throwable is dropped, and only the Generic kind is reported.
                SignalResult.Err(
                    logTag,
                    null,
                    ErrorKinds.ErrorKind.Generic
                )
            }
        }
    }
}
