/*
 * Checks whether a policy's popup may show again at the instant `now` given to the constructor. It
 * compares the policy with the show counts that PolicyCache keeps per id. Type 1 allows one show
 * ever. Type 2 applies a per-period count and a lifetime cap.
 */
package app.popup.policy

import android.text.TextUtils
import cydato.PolicyCache
import org.json.JSONObject

/**
 * 频率策略过滤器
 * 负责检查弹窗展示频率是否符合策略要求
 */
class FrequencyPolicyFilter(
    private val now: Long
) {

    /**
     * 检查展示频率策略是否允许当前展示
     */
    fun isFrequencyAllowed(policy: JSONObject): Boolean {
        val strategyId = policy.optString("id")
        if (TextUtils.isEmpty(strategyId)) return false

        val popupInfo = policy.optJSONObject("popupFrequency") ?: return false

        val record = PolicyCache.getPolicyFrequencyInfo(strategyId)

        val freqType = popupInfo.optString("type")
        if ("1" == freqType) {
            // 展示一次
            return record == null || record.totalShowCount < 1
        }

        if ("2" == freqType) {
            // Each rule number must be positive and the unit must be 1, 2 or 3. Otherwise the
            // popup is blocked.
            val rule = popupInfo.optJSONObject("rule") ?: return false

            val freqUnit = rule.optInt("frequency")
            if (freqUnit <= 0) return false

            val unitValue = rule.optString("frequencyUnit")
            if ("1" != unitValue && "2" != unitValue && "3" != unitValue) return false

            val frequency = rule.optInt("popupTimes")
            if (frequency <= 0) return false

            val popupLimit = rule.optInt("popupLimit")
            if (popupLimit <= 0) return false

            if (record == null) return true

            // Once the period has ended, only the lifetime cap applies. Example: popupTimes 2,
            // popupLimit 5, periodShowCount 2 and totalShowCount 3 are blocked before
            // periodEndTime and allowed after it.
            if (now >= record.periodEndTime) {
                return record.totalShowCount < popupLimit
            } else {
                return record.periodShowCount < frequency && record.totalShowCount < popupLimit
            }
        }

        return false
    }
}
