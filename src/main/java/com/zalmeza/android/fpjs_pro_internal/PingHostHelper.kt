/*
 * Seven singleton states in a sealed class, so a when over them can list every case and needs no
 * else branch.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class PingHostHelper {
    object Timeout : PingHostHelper()
    object Cancelled : PingHostHelper()
    object Offline : PingHostHelper()
    object Failure : PingHostHelper()
    object Success : PingHostHelper()
    object Unknown : PingHostHelper()
    object Empty : PingHostHelper()
}
