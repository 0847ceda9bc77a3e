/*
 * Returns the TelecomManager system service on invoke, while the companion shares a call counter
 * and cached max-memory value across all callers.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.telecom.TelecomManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class TelecomManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> TelecomManager? {
    override fun invoke(p1: SafeWithTimeoutProContext): TelecomManager? {
        return getTelecomManager(p1)
    }

    fun getTelecomManager(context: SafeWithTimeoutProContext): TelecomManager? {
        return (this.context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager)
    }

    companion object {
        /**
         * Stays 0 until maxMemory first runs, and holds the value truncated to Int.
         */
        @JvmField
        var cachedMaxMemory: Int = 0

        @JvmField
        var callCounter: Int = 0

        // Re-reads the runtime's max memory only once every 6317900 calls
        @JvmStatic
        fun maxMemory(): Int {
            val count = callCounter
            // With count 0, 6317900 or 12635800 the remainder is 0, so the runtime is re-read; any
            // other count returns the cached value.
            val remainder = count % 6317900
            callCounter = count + 1
            if (remainder != 0) {
                return cachedMaxMemory
            }
            cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
            return cachedMaxMemory
        }
    }
}
