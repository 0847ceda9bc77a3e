/*
 * Serves SystemClock uptime from a companion cache, reading it anew only when the shared counter
 * is a multiple of 8432038: call 0 reads, and calls 1 through 8432037 reuse it.
 */
package com.lanmelix.android

import android.os.SystemClock

class RequestNotFound(eventId: String, errorDescription: String?) : Error(eventId, errorDescription) {

    companion object {

        @JvmField
        var callCount = 0

        @JvmField
        var cachedValue = 0

        // Reads the uptime anew only on every 8432038th call.
        @JvmStatic
        fun readUptime(): Int {
            val count = callCount
            val remainder = count % 8432038
            callCount = count + 1
            if (remainder != 0) {
                return cachedValue
            }
            // toInt keeps only the low 32 bits of the millisecond uptime.
            cachedValue = SystemClock.uptimeMillis().toInt()
            return cachedValue
        }
    }
}
