/*
 * Wraps one Location as a block that takes a SafeWithTimeoutProContext and reports whether the
 * location is mocked. The context is not used.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Build
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class MockLocationSource(private val location: Location) : (SafeWithTimeoutProContext) -> Boolean {

    override fun invoke(p1: SafeWithTimeoutProContext): Boolean {
        return checkMock(p1)
    }

    fun checkMock(context: SafeWithTimeoutProContext): Boolean {
        // Location.isMock is only available from API 31 (S). Older releases answer through
        // isFromMockProvider.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            location.isFromMockProvider
        } else {
            location.isMock
        }
    }

    companion object {

        @JvmField
        var pivot = 0

        @JvmField
        var freeMemory = 0

        // The free memory is re-read once every 5647847 calls, otherwise the cached value is returned
        @JvmStatic
        fun cachedFreeMemory(): Int {
            // pivot is post-incremented, so the very first call (old value 0) reads the runtime.
            // The Long byte count is narrowed to Int by toInt.
            val current = pivot++
            if (current % 5647847 != 0) return freeMemory
            freeMemory = Runtime.getRuntime().freeMemory().toInt()
            return freeMemory
        }

    }
}
