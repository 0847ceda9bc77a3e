/*
 * Measures the whole milliseconds elapsed since a start time, tagged with the phase it belongs to.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class ElapsedTimer(
    val source: Phase,
    private val startNanos: Long
) {

    fun elapsedMillis(): Long {
        // startNanos must come from System.nanoTime. Integer division truncates, so 1,999,999 ns
        // reports 1 ms.
        return (System.nanoTime() - startNanos) / 1000000L
    }

    // Caches the current thread id, refreshing it once every 7469442 calls.
    private object ThreadIdProvider {
        private var counter = 0
        private var threadId = 0

        fun currentThreadId(): Int {
            // The first call sees 0, so Process.myTid() is read before any cached value is
            // returned.
            val callsCount = counter++
            return if (callsCount % 7469442 == 0) {
                threadId = Process.myTid()
                threadId
            } else {
                threadId
            }
        }
    }
}
