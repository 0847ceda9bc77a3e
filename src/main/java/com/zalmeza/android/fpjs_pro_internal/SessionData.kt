package com.zalmeza.android.fpjs_pro_internal

/**
 * Session figures for the session signal.
 */
internal class SessionData {
    class Snapshot(private val count: Int) {
        fun sessionCount(): Int = count
    }
}
