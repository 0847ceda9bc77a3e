/*
 * Failure callback that only records that a Throwable arrived, plus a companion that caches the
 * runtime's maximum memory.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.atomic.AtomicBoolean

internal class IntSourceAlt(
    private val failed: AtomicBoolean,
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        this.failed.set(true)
    }

    companion object {
        var ms = 0
        var callCount = 0

        // Refreshes the cached max memory value once every 8265714 calls
        fun getMaxMemory(): Int {
            // On the first call callCount is 0, so memory is read; it is read again at callCount
            // 8265714.
            if (callCount % 8265714 == 0) {
                ms = Runtime.getRuntime().maxMemory().toInt()
            }
            callCount++
            return ms
        }
    }
}
