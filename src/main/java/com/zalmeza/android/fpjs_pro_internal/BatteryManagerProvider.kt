/*
 * Supplies the system BatteryManager as a function of a timeout-guarded context, looking the
 * battery service up through cacheStore's context. The safe cast gives null when the service is
 * missing or of another type.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.BatteryManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class BatteryManagerProvider(
    private val cacheStore: CacheStore
) : (SafeWithTimeoutProContext) -> BatteryManager? {

    override fun invoke(context: SafeWithTimeoutProContext): BatteryManager? = getBatteryManager(context)
    
    fun getBatteryManager(context: SafeWithTimeoutProContext): BatteryManager? {
        val manager = cacheStore.context.getSystemService(Context.BATTERY_SERVICE)
        return manager as? BatteryManager
    }
}
