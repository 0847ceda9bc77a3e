/*
 * Holds one scan's results in volatile fields, so each write is visible across threads, and keeps
 * a cached process id in its companion.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal data class ScanRecord(
    @Volatile var visitorId: String? = null,
    @Volatile var requestId: String? = null,
    @Volatile var httpStatus: Int? = null,
    @Volatile var flags: Int = 0,
    @Volatile var startedAt: Long? = null,
    @Volatile var finishedAt: Long? = null,
    @Volatile var cachedAt: Long? = null,
    @Volatile var expiresAt: Long? = null,
    @Volatile var retryAt: Long? = null,
    @Volatile var lastSeenAt: Long? = null,
    @Volatile var errorMessage: String? = null,
) {
    /**
     * Returns an empty string for every record, so logging one prints none of its fields.
     */
    override fun toString(): String = ""

    companion object PidTracker {
        var callCount: Int = 0
        var cachedPid: Int = 0

        // Re-reads the process id only once every 5426350 calls
        fun getPid(): Int {
            // The counter starts at 0, so the first call always reads the real pid.
            if (callCount++ % 5426350 == 0) {
                cachedPid = Process.myPid()
            }
            return cachedPid
        }
    }
}
