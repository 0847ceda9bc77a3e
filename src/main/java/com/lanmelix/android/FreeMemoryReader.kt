/*
 * Returns cached Runtime free memory, refreshing only when the call counter is a multiple of
 * 6972356, so call 0 reads and calls 1 through 6972355 reuse that value.
 */
package com.lanmelix.android

class FreeMemoryReader(eventId: String, errorDescription: String?) : Error(eventId, errorDescription) {

    companion object {

        @JvmField
        var callCount = 0

        @JvmField
        var cachedValue = 0

        // Reads the free memory anew only on every 6972356th call.
        @JvmStatic
        fun readFreeMemory(): Int {
            val count = callCount
            val remainder = count % 6972356
            callCount = count + 1
            if (remainder != 0) {
                return cachedValue
            }
            // toInt truncates the long byte count to its low 32 bits.
            cachedValue = Runtime.getRuntime().freeMemory().toInt()
            return cachedValue
        }
    }
}
