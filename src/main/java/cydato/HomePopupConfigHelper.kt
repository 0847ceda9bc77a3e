/*
 * Reads the home popup settings from the common config and converts second-based intervals to
 * milliseconds, using 5 in place of a non-positive carousel interval or max count.
 */
package cydato

import com.ixlatix.app.utils.AppConfigs

object HomePopupConfigHelper {

    fun getCarouselIntervalMillis(): Long {
        var interval: Int = AppConfigs.getCommonConfig().globalHomePopupConfig.carouselInterval
        if (interval <= 0) interval = 5
        return interval * 1000L
    }

    fun getMaxShowCount(): Int {
        var count: Int = AppConfigs.getCommonConfig().globalHomePopupConfig.maxCount
        if (count <= 0) count = 5
        return count
    }

    /**
     * This getter has no fallback, so a configured 0 gives 0 ms.
     */
    fun getIntervalMillis(): Long {
        return AppConfigs.getCommonConfig().globalHomePopupConfig.interval * 1000L
    }

    fun isAndroidEnabled(): Boolean {
        return AppConfigs.getCommonConfig().globalHomePopupConfig.androidEnable
    }
}
