/*
 * Decides whether a popup policy's behavior conditions hold, using counters from PolicyCache.
 * isBehaviorMet reads the "behavior" block and combines its conditions with OR or AND.
 * checkBehaviorCondition evaluates one condition against the home visit count or the home stay
 * time. compareByOperator then applies the numeric comparison.
 */
package app.popup.policy

import cydato.PolicyCache
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 行为策略检查器
 * 负责检查用户行为是否符合弹窗策略要求
 */
object BehaviorPolicyChecker {

    /**
     * 检查行为策略是否满足
     */
    fun isBehaviorMet(policy: JSONObject): Boolean {
        // A policy without a behavior block fails. A policy with the check switched off, or with
        // no conditions, passes.
        val behavior = policy.optJSONObject("behavior") ?: return false
        val behaviorMetEnabled = behavior.optBoolean("behaviorMetEnabled", false)
        if (!behaviorMetEnabled) {
            return true
        }

        val behaviorMet = behavior.optJSONArray("behaviorMet")
        if (behaviorMet == null || behaviorMet.length() == 0) {
            return true
        }

        // Any operator other than the two handled codes makes the whole check fail, even when
        // every condition would hold.
        val condType = behavior.optString("behaviorMetCondOperator")
        return when (condType) {
            "2" -> { // 任意满足（或逻辑）
                for (i in 0 until behaviorMet.length()) {
                    val cond = behaviorMet.optJSONObject(i)
                    if (cond != null && checkBehaviorCondition(cond)) {
                        return true
                    }
                }
                false
            }

            "1" -> { // 全部满足（且逻辑）
                for (i in 0 until behaviorMet.length()) {
                    val cond = behaviorMet.optJSONObject(i)
                    if (cond == null || !checkBehaviorCondition(cond)) {
                        return false
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * 检查单个行为条件
     */
    private fun checkBehaviorCondition(behavior: JSONObject?): Boolean {
        if (behavior == null) return false

        val type = behavior.optString("type")
        val operator = behavior.optString("operator")
        // A missing value reads as 0, and 0 then becomes the threshold.
        val value = behavior.optLong("value")

        return when (type) {
            "1" -> {
                val actual = PolicyCache.getHomeVisitCount()
                compareByOperator(operator, actual, value)
            }

            "2" -> {
                val stayMs = PolicyCache.getHomeStayDuration()
                // The operator is ignored here, and the stay time is always tested with "at
                // least". For example, value 5 needs stayMs >= 300000.
                val actualExpr = stayMs >= value * TimeUnit.MINUTES.toMillis(1L)
                actualExpr
            }

            else -> false
        }
    }

    /**
     * 根据运算符比较实际值和期望值
     */
    private fun compareByOperator(operator: String?, real: Long, expect: Long): Boolean {
        // Unknown operator codes give false, the same as a null operator.
        if (operator == null) return false

        return when (operator) {
            "1" -> real == expect
            "2" -> real >= expect
            "3" -> real <= expect
            "4" -> real > expect
            "5" -> real < expect
            else -> false
        }
    }
}
