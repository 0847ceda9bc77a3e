/*
 * Passes when `now` lies within startTime..endTime, with both ends inclusive. A missing bound
 * reads as 0.
 */
package app.popup.policy

import org.json.JSONObject

/**
 * 时间范围策略过滤器
 * 负责检查当前时间是否在策略规定的生效时间范围内
 */
class TimeRangePolicyFilter(
    private val now: Long
) {

    /**
     * 检查当前时间是否在生效时间范围内
     */
    fun isWithinTimeRange(policy: JSONObject): Boolean {
        val startTime = policy.optLong("startTime")
        val endTime = policy.optLong("endTime")
        return now in startTime..endTime
    }
}
