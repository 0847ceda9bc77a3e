/*
 * Returns the raw battery temperature extra from the cached sticky intent. It throws when the
 * intent is absent or the value is negative.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class TemperatureSource(private val cacheStore: CacheStore) : () -> Int {
    override fun invoke(): Int {
        // The extra is read twice, once to test it and once to return it.
        return (cacheStore.stickyIntent().takeIf {
            (it?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: -1) >= 0
        } ?: error("Temperature unavailable"))
            .getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)
    }
}
