/*
 * Serves SystemClock elapsed realtime from a companion cache, refreshing it only when the shared
 * counter is a multiple of 5484675: call 0 reads, and calls 1 through 5484674 reuse that value.
 */
package com.lanmelix.android

import android.os.SystemClock

class ElapsedTimeReader(eventId: String, errorDescription: String?) : Error(eventId, errorDescription) {

    companion object {

        @JvmField
        var callCount = 0

        @JvmField
        var cachedValue = 0

        // Reads the elapsed realtime anew only on every 5484675th call.
        @JvmStatic
        fun readElapsedRealtime(): Int {
            val count = callCount
            val remainder = count % 5484675
            // The counter advances before the cached branch returns, so every call counts toward
            // the next refresh.
            callCount = count + 1
            if (remainder != 0) {
                return cachedValue
            }
            // toInt keeps only the low 32 bits of the millisecond count.
            cachedValue = SystemClock.elapsedRealtime().toInt()
            return cachedValue
        }
    }
}
