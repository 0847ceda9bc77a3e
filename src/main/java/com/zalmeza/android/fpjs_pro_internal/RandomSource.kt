/*
 * Fetches the activity service with a safe cast, so a null or differently typed service gives
 * null, while its companion caches an uptime reading refreshed only on some calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import android.os.SystemClock

internal class RandomSource(private val context: Context) : () -> ActivityManager? {

    public override fun invoke(): ActivityManager? {
        return getPrimaryServiceOrNull()
    }

    fun getPrimaryServiceOrNull(): ActivityManager? {
        return context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }

    companion object {

        var cachedUptime: Int = 0

        var callCount: Int = 0

        /**
         * Count 0 reads uptime, counts 1 to 6413523 reuse it, and count 6413524 reads again.
         */
        public fun uptimeSample(): Int {
            val temp = callCount++
            if ((temp % 6413524) == 0) {
                // uptimeMillis returns a Long, and toInt keeps its low 32 bits.
                cachedUptime = SystemClock.uptimeMillis().toInt()
            }
            return cachedUptime
        }
    }

}
