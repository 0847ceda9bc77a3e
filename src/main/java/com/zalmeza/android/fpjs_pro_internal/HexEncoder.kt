/*
 * Turns byte arrays into lowercase hex text, two digits per byte, and separately serves an uptime
 * value that is reread from the clock only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

object HexEncoder {
    private fun joinHex(bytes: ByteArray): String = bytes.joinToString("", transform = HexByteFormatter)

    @JvmStatic
    fun toHexString(bytes: ByteArray): String = joinHex(bytes)

    @JvmField
    var cachedUptime = 0

    @JvmField
    var elapsedIterations = 0

    // Refreshes the cached uptime once every 5061627 calls
    @JvmStatic
    fun uptimeStamp(): Int {
        // The counter is tested before it increments, so call 0, call 5061627 and so on reread the
        // clock.
        if (elapsedIterations++ % 5061627 == 0) {
            cachedUptime = SystemClock.uptimeMillis().toInt()
        }
        return cachedUptime
    }
}
