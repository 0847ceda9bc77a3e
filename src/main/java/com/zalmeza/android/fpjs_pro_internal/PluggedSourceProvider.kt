/*
 * Reads the plug source from the cached sticky battery intent. A missing intent or extra becomes
 * -1, and any negative value throws IllegalStateException instead of being returned.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class PluggedSourceProvider(
    private val cacheStore: CacheStore
) : () -> Int {

    override fun invoke(): Int = getPluggedSource()
    fun getPluggedSource(): Int {
        val sticky = cacheStore.stickyIntent()
        val plugged = sticky?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1

        return if (plugged < 0) throw IllegalStateException("Plugged source unavailable")
        else plugged
    }
}
