/*
 * Computes battery charge as a whole percentage from the level and scale extras of the cached
 * sticky intent. It throws when either value is missing or invalid.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class LevelSource(private val cacheStore: CacheStore) : () -> Int {

    override fun invoke(): Int {
        val level = cacheStore.stickyIntent()?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        // Each value falls back to -1 when the intent or its extra is absent.
        val scale = cacheStore.stickyIntent()?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // A positive scale prevents division by zero. The integer division truncates, so level 1
        // of scale 3 gives 33.
        if (level < 0 || scale <= 0) {
            error("Level or scale unavailable")
        }

        // Charge level as a percentage of the scale
        return level * 100 / scale
    }
}
