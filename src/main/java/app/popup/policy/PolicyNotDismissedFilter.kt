/*
 * Lets a policy through unless PolicyCache marks its id as not to be shown again today.
 */
package app.popup.policy

import cydato.PolicyCache
import org.json.JSONObject

/**
 * 过滤策略：排除今日设置为不再提示的策略
 */
object PolicyNotDismissedFilter {

    /**
     * 检查策略今日是否未被设置为不再提示
     */
    fun isNotDismissed(policy: JSONObject): Boolean {
        val policyId = policy.optString("id")
        return !PolicyCache.isTodayNotShow(policyId)
    }
}
