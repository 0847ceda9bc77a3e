/*
 * Reads the battery health code from the cached sticky intent. It throws instead of returning a
 * missing or negative value.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

class ComponentSource internal constructor(private val cacheStore: CacheStore) : () -> Int {
    override fun invoke(): Int {
        return (cacheStore.stickyIntent().takeIf {
            // A null intent or an absent extra becomes -1, which fails this check.
            return@takeIf (it?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1) ?: -1) >= 0
        } ?: error("Health unavailable"))
            .getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
    }
}
