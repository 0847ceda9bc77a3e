package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.os.StatFs

/**
 * A null activityManager or dataStats makes the matching getter return 0 instead of throwing.
 */
class MemoryInfoProvider(
    internal val activityManager: ActivityManager?,
    internal val dataStats: StatFs?,
    private val cacheStats: StatFs?
) : TimestampSource {
    /**
     * Computed on first use and then reused for the provider's lifetime.
     */
    private val memoryInfoLazy = lazy { MemoryInfoSupplier(this)() }

    override fun getUptimeMillis(): Long = getStorageTotalBytes()

    // Falls back to 0 when the memory info cannot be read
    override fun getElapsedMillis(): Long = runCatching { getMemoryInfo().totalMem }.getOrDefault(0L)

    private fun getMemoryInfo(): ActivityManager.MemoryInfo = memoryInfoLazy.value

    // Falls back to 0 when the storage size cannot be read
    private val getStorageTotalBytes = { runCatching { StorageTotalBytesSupplier(this)() }.getOrDefault(0L) }
}
