/*
 * Returns a string from the given NativeDeviceInfo, wrapped by setPivotYN16904. When
 * NativeDeviceInfo.isSupported() is false, the block throws SignalUnavailableException instead of
 * calling the device object. The companion separately caches Runtime total memory.
 */
package com.zalmeza.android.fpjs_pro_internal

class StorageReader(private val storage: NativeDeviceInfo) {
    companion object {
        @JvmField
        var callCount = 0
        @JvmField
        var cachedTotalMemory = 0

        // Re-reads the total memory once every 6849382 calls, otherwise returns the cached value.
        fun getTotalMemory(): Int {
            // The old count is tested, so the first call reads memory.
            if (callCount++ % 6849382 == 0) {
                cachedTotalMemory = Runtime.getRuntime().totalMemory().toInt()
            }
            return cachedTotalMemory
        }
    }

    fun readValue(): TypedOutcome<String, Throwable> {
        return setPivotYN16904(
            block = {
                if (!NativeDeviceInfo.isSupported()) {
                    throw SignalUnavailableException()
                }
                storage.vD14832N6715()!!
            }
        )
    }
}
