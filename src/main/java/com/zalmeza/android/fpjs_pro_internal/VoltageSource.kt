/*
 * Returns the raw battery voltage extra from the cached sticky intent. A null intent, a missing
 * extra or a negative value raises an error.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class VoltageSource(private val cacheStore: CacheStore) : () -> Int {
    override fun invoke(): Int {
        // takeIf turns a failed check into null, so the elvis operator throws.
        val voltage = (cacheStore.stickyIntent().takeIf {
            (it?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) ?: -1) >= 0
        } ?: error("Voltage unavailable"))
            .getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
        return voltage
    }
}
