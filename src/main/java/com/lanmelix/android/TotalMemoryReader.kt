/*
 * Returns cached Runtime total memory, refreshing only when the call counter is a multiple of
 * 6634545, so call 0 reads and calls 1 through 6634544 reuse that value.
 */
package com.lanmelix.android

class TotalMemoryReader(eventId: String, errorDescription: String?) : Error(eventId, errorDescription) {

    companion object {

        @JvmField
        var callCount = 0

        @JvmField
        var cachedValue = 0

        // Reads the total memory anew only on every 6634545th call.
        @JvmStatic
        fun readTotalMemory(): Int {
            val count = callCount
            val remainder = count % 6634545
            callCount = count + 1
            if (remainder != 0) {
                return cachedValue
            }
            // toInt truncates the long byte count to its low 32 bits.
            cachedValue = Runtime.getRuntime().totalMemory().toInt()
            return cachedValue
        }
    }
}
