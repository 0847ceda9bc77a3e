package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/**
 * Battery sources read through one store: the sticky battery broadcast is fetched once, on first
 * use, and kept.
 */
internal class CacheStore(val context: Context) {
    // Registering with no receiver only returns the last sticky broadcast, or null.
    private val batteryChanged: Intent? by lazy {
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    val batteryManager: BatteryManager?
        get() = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager

    fun stickyIntent(): Intent? = batteryChanged
}
