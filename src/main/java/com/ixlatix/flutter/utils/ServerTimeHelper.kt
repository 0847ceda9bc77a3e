/*
 * Converts a local millisecond timestamp to server time by adding an offset chosen by the server
 * label.
 */
package com.ixlatix.flutter.utils

import com.ixlatix.app.MyApplication
import com.ixlatix.flutter.model.ServerTimeDiffData
import app.common.util.ContractDataCache

/**
 * 服务器时间校准辅助类：将设备本地时间根据 server 标识校准为服务器同步时间。
 */
object ServerTimeHelper {
    /**
     * @param data 携带服务器标识与本地时间的数据对象
     * @return 校准后的毫秒时间戳（本地时间为 0 时返回 0）
     */
    fun getCalibratedTime(data: ServerTimeDiffData): Long {
        val localTsMills = data.time

        // A zero time is returned unchanged rather than offset.
        if (localTsMills == 0L) {
            return 0L
        }

        // Only "main" uses the application's timestamp offset; every other label uses the contract
        // cache offset. For example, 1000 plus an offset of 250 gives 1250.
        return if (data.server == "main") {
            applyMainOffset(localTsMills)
        } else {
            applyDefaultOffset(localTsMills)
        }
    }

    private fun applyMainOffset(localTsMills: Long): Long {
        return localTsMills + MyApplication.getApp().timestamp
    }

    private fun applyDefaultOffset(localTsMills: Long): Long {
        return localTsMills + ContractDataCache.getServerTimeOffset()
    }
}
