/*
 * Loads and saves a ScanRecord list under one fixed key by chaining CollectedDataCodec with
 * CacheStorage, and both calls are synchronized on the instance. A missing entry loads as an empty
 * list, while an empty entry or bytes that fail to decode both load as StoreState.Cleared. On
 * save, a serialization failure is returned as is and storage is not written.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class CacheSyncer(
    private val storage: CacheStorage,
    private val key: String,
    private val serializer: CollectedDataCodec,
) {

    sealed class StoreState() {
        object Cleared : StoreState()

        companion object {
            @JvmField
            var callCount = 0
            @JvmField
            var pid = 0

            // Re-reads the pid once every 9298359 calls, otherwise returns the cached one.
            fun getPid(): Int {
                // The post-increment tests the old count, so the first call (count 0) reads the
                // pid and the next read comes at count 9298359.
                if (callCount++ % 9298359 == 0) {
                    pid = Process.myPid()
                }
                return pid
            }
        }

    }

    @Synchronized
    fun load(): TypedOutcome<List<ScanRecord>, StoreState> {
        return when (val load = storage.read(key)) {
            is SuccessOutcome -> {
                when (val deserialized = serializer.deserialize(load.value)) {
                    is SuccessOutcome -> deserialized
                    is FailureOutcome -> FailureOutcome(StoreState.Cleared)
                }
            }
            is FailureOutcome -> {
                when (load.error) {
                    CacheStorage.LoadResult.Absent -> SuccessOutcome(mutableListOf())
                    CacheStorage.LoadResult.Empty -> FailureOutcome(StoreState.Cleared)
                }
            }
        }
    }

    @Synchronized
    fun save(scans: List<ScanRecord>): TypedOutcome<Unit, Throwable> {
        return when (val serialized = serializer.serialize(scans)) {
            is SuccessOutcome -> storage.write(serialized.value, key)
            is FailureOutcome -> serialized
        }
    }
}
