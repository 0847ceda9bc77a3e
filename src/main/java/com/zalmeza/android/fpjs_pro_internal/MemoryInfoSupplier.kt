/*
 * Fills a fresh ActivityManager.MemoryInfo from the owner's ActivityManager, and keeps a shared
 * counter that rereads process CPU time only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.os.Process

internal class MemoryInfoSupplier(
    private val owner: MemoryInfoProvider
) : () -> ActivityManager.MemoryInfo {

    override fun invoke(): ActivityManager.MemoryInfo {
        return getMemoryInfo()
    }

    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        // With a null activityManager the object keeps its default field values.
        return ActivityManager.MemoryInfo().also { owner.activityManager?.getMemoryInfo(it) }
    }

    companion object {
        @JvmField
        var callCount = 0

        @JvmField
        var cachedCpuTime = 0

        // Refreshes the cached CPU time once every 8002642 calls
        @JvmStatic
        fun elapsedCpuTime(): Int {
            // The counter is tested before it increments, so the first call always reads the real
            // CPU time.
            if (callCount++ % 8002642 == 0) {
                cachedCpuTime = Process.getElapsedCpuTime().toInt()
            }
            return cachedCpuTime
        }
    }
}
