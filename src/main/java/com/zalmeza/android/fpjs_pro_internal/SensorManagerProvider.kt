/*
 * Supplies the SensorManager system service; a companion counter decides when to refresh a cached
 * runtime max-memory value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class SensorManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> SensorManager? {
    override fun invoke(p1: SafeWithTimeoutProContext): SensorManager? {
        return provide(p1)
    }

    fun provide(context: SafeWithTimeoutProContext): SensorManager? {
        // Unlike as?, this plain cast lets null through but throws ClassCastException if a
        // non-null service is of another type.
        return this.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    }

    companion object {
        @JvmField
        var cachedMaxMemory: Int = 0

        @JvmField
        var callCounter: Int = 0

        // Re-reads the runtime's max memory only once every 8970581 calls
        @JvmStatic
        fun maxMemory(): Int {
            // Call 0 reads the runtime; calls 1 through 8970580 return the cached value; call
            // 8970581 reads it again.
            val count = callCounter
            val remainder = count % 8970581
            callCounter = count + 1
            if (remainder != 0) {
                return cachedMaxMemory
            }
            cachedMaxMemory = Runtime.getRuntime().maxMemory().toInt()
            return cachedMaxMemory
        }
    }
}
