/*
 * Reports whether a battery is present, using the cached sticky battery intent. A missing extra
 * counts as false.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class BatteryPresentSource(private val cacheStore: CacheStore) : () -> Boolean {
    override fun invoke(): Boolean {
        // Throws when no sticky intent is cached.
        return (cacheStore.stickyIntent() ?: error("Battery intent unavailable"))
            .getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
    }
}
