/*
 * Keeps the latest five ping rounds under a lock and picks the best host from them: delays are
 * grouped by host across rounds, then the host with the lowest mean delay wins, with lower
 * variance breaking ties.
 */
package com.ixlatix.app.domainmanager

import java.util.LinkedList

/**
 * Ping历史记录 目前保存最近五次
 */
class PingHistory {
    private val history = LinkedList<PingData>()

    /**
     * 增加记录
     */
    fun addRecord(data: PingData) {
        synchronized(history) {
            history.add(data)
            // Adding a sixth round drops the oldest, so the list never holds more than five.
            if (history.size > 5) history.removeFirst()
        }
    }

    /**
     * 获取最优域名
     */
    fun findBestHost(): String? {
        val copiedList = synchronized(history) {
            // Copying under the lock lets the grouping below run without holding it while
            // addRecord keeps adding.
            ArrayList(history)
        }
        if (copiedList.isEmpty()) return null

        // 域名, 历史延时列表
        val groupedData = LinkedHashMap<String, MutableList<Long>>()

        // 按域名分组延时
        copiedList.forEach { pingData ->
            pingData.hostDelayInfoList.forEach { hostData ->
                groupedData.getOrPut(hostData.host) { mutableListOf() }.add(hostData.delay)
            }
        }

        fun variance(values: List<Long>, mean: Double): Double {
            if (values.isEmpty()) return 0.0
            var sum = 0.0
            for (v in values) {
                val diff = v - mean
                sum += diff * diff
            }
            return sum / values.size
        }

        val average = groupedData.entries.map { entry ->
            val values = entry.value
            val mean = values.average()
            // Delays 100 and 300 give a mean of 200 and a variance of 10000.
            Triple(entry.key, mean, variance(values, mean))
        }

        val best = average.minWithOrNull(
            compareBy<Triple<String, Double, Double>>(
                { it.second },
                { it.third },
            )
        )

        return best?.first
    }

    companion object
}
