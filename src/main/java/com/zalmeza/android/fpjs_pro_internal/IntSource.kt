/*
 * Fetches the sensor service from the held context, while its companion keeps a shared call
 * counter that refreshes a cached runtime total-memory reading only on some calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager

internal class IntSource(
    private val context: Context
) : () -> SensorManager? {

    override fun invoke(): SensorManager? {
        return getSensorManager()
    }

    fun getSensorManager(): SensorManager? {
        return context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    }

    companion object {
        var callCount: Int = 0

        var cachedTotalMemory: Int = 0

        /**
         * Count 0 reads memory, then the next 8178849 calls return the cached value until the
         * pre-increment count is again a multiple.
         */
        public fun totalMemorySample(): Int {
            val temp = callCount++
            if ((temp % 8178849) == 0) {
                // totalMemory returns a Long, and toInt keeps only its low 32 bits.
                cachedTotalMemory = Runtime.getRuntime().totalMemory().toInt()

            }
            return cachedTotalMemory
        }
    }
}
