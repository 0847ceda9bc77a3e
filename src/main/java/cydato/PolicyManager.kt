/*
 * Holds the latest policy array and decides which policies to show. getPolicyToShow drops policies
 * outside their time range and sorts the rest into global-priority, special, non-aggregated and
 * aggregated groups. It then tries those groups in order, and only the aggregated group can return
 * more than one policy. updatePolicies stores a new array and prunes cached frequency and not-show
 * data through PolicyCache. On the first load it also asks PopupManager to check which dialog to
 * show.
 */
package cydato

import android.text.TextUtils
import com.ixlatix.app.unifydialog.model.PolicyFrequencyInfo
import app.popup.policy.BehaviorPolicyChecker
import app.popup.policy.FrequencyPolicyFilter
import app.popup.policy.PolicyIdValidator
import app.popup.policy.PolicyNotDismissedFilter
import app.popup.policy.TimeRangePolicyFilter
import app.popup2.PopupManager
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList

class PolicyManager {

    companion object {
    }

    /**
     * Null means no array has been received yet or it was cleared; updatePolicies uses this to
     * detect the first load.
     */
    private var policies: JSONArray? = null
    /**
     * Upper bound set by applyConfig; resolveMaxShowCount also caps it by the global setting.
     */
    private var maxShowCount: Int = 5

    fun getPolicyToShow(): List<JSONObject> {
        val policies = this@PolicyManager.policies ?: return LinkedList()
        val globalPriorityPolicies = LinkedList<JSONObject>()
        val specialDialogPolicies = LinkedList<JSONObject>()
        val faceNoneAggregationDialogPolicies = LinkedList<JSONObject>()
        val faceAggregationDialogPolicies = LinkedList<JSONObject>()
        // This value selects the per-key entry inside each policy's template object.
        val pageStr = app.common.TimeUtils.getCachedValue()

        val now: Long = app.common.TimeUtils.now()
        for (i in 0 until policies.length()) {
            val item = policies.optJSONObject(i) ?: continue
            // The time-range check runs before grouping, so global-priority policies must also be
            // in range.
            if (!TimeRangePolicyFilter(now).isWithinTimeRange(item)) {
                app.common.TimeUtils.log("not match ExpiredTimeCondition:" + item.optString("id"))
                continue
            }
            if (item.optBoolean("globalPriorityEnabled", false)) {
                globalPriorityPolicies.add(item)
                continue
            }
            // Group the policy by the template type configured for the current key
            val template: JSONObject? = item.optJSONObject("template")
            if (template != null) {
                // A policy with no template, no entry for this key, or a templateType other than 1
                // or 2 falls into no group and is never shown.
                val pageConfig: JSONObject = template.optJSONObject(pageStr) ?: continue
                val templateType = pageConfig.optString("templateType")
                if (templateType == "2") {
                    specialDialogPolicies.add(item)
                } else if (templateType == "1") {
                    val faceAggregation = pageConfig.optBoolean("aggregationEnabled", false)
                    if (!faceAggregation) {
                        faceNoneAggregationDialogPolicies.add(item)
                    } else {
                        faceAggregationDialogPolicies.add(item)
                    }
                }
            }
        }
        val policyToShow = LinkedList<JSONObject>()
        // Only the first global-priority policy is checked; if it fails, an empty list is returned
        // and the other groups are not consulted.
        if (!globalPriorityPolicies.isEmpty()) {
            val policy = globalPriorityPolicies[0]
            if (matchesAllConditions(policy, now)) {
                policyToShow.add(policy)
            }
            app.common.TimeUtils.log("getPolicyToShow globalPriorityPolicy:" + policyToShow)
            return policyToShow
        }
        // The special and non-aggregated groups each return at most one policy, the first that
        // passes, and end the search.
        for (policy in specialDialogPolicies) {
            if (matchesAllConditions(policy, now)) {
                policyToShow.add(policy)
                app.common.TimeUtils.log("getPolicyToShow specialCydaTo:" + policyToShow)
                return policyToShow
            }
        }
        for (policy in faceNoneAggregationDialogPolicies) {
            if (matchesAllConditions(policy, now)) {
                policyToShow.add(policy)
                app.common.TimeUtils.log("getPolicyToShow faceNoneAggregationCydaTo:" + policyToShow)
                return policyToShow
            }
        }
        for (policy in faceAggregationDialogPolicies) {
            if (matchesAllConditions(policy, now)) {
                // The limit is checked after the conditions pass, so with a limit of 3 the fourth
                // matching policy triggers the break. A count of 0 from applyConfig yields an
                // empty list.
                if (policyToShow.size >= resolveMaxShowCount()) break
                policyToShow.add(policy)
            }
        }
        app.common.TimeUtils.log("getPolicyToShow faceAggregationCydaTo:" + policyToShow)
        return policyToShow
    }

    fun hasNoPolicies(): Boolean {
        return policies == null
    }

    fun applyConfig(config: JSONObject) {
        maxShowCount = config.optInt("count", 5)
    }

    /**
     * Example: a config count of 8 and a global maxCount of 0, which becomes 5, give min(8, 5) =
     * 5.
     */
    private fun resolveMaxShowCount(): Int {
        return Math.min(maxShowCount, HomePopupConfigHelper.getMaxShowCount())
    }

    /**
     * Checks run in this order and stop at the first failure, which is the one logged.
     */
    private fun matchesAllConditions(policy: JSONObject, now: Long): Boolean {
        val policyId = policy.optString("id")

        if (!PolicyIdValidator.hasValidId(policy)) {
            app.common.TimeUtils.log("not match IdCondition:" + policyId)
            return false
        }
        if (!PolicyNotDismissedFilter.isNotDismissed(policy)) {
            app.common.TimeUtils.log("not match ShowTodayCondition:" + policyId)
            return false
        }
        if (!BehaviorPolicyChecker.isBehaviorMet(policy)) {
            app.common.TimeUtils.log("not match BehaviorCondition:" + policyId)
            return false
        }
        if (!FrequencyPolicyFilter(now).isFrequencyAllowed(policy)) {
            app.common.TimeUtils.log("not match FrequencyCondition:" + policyId)
            return false
        }
        app.common.TimeUtils.log("all match success::" + policyId)
        return true
    }
    
    fun clearPolicies() {
        policies = null
    }

    /**
     * isEmpty is read before the assignment, so PopupManager is asked to re-check only for the
     * first array since construction or clearPolicies.
     */
    fun updatePolicies(policyArray: JSONArray) {
        val isEmpty = policies == null
        policies = policyArray
        syncPolicies(policyArray)
        if (isEmpty) {
            PopupManager.checkWhichDialogToShow()
        }
    }

    /**
     * Prunes cached bookkeeping to match the new array. Items with an empty id are skipped and so
     * count as invalid. Each frequency entry whose stored updateTime differs from the policy's
     * updateTime is dropped together with its not-show id, so an edited policy starts over.
     */
    private fun syncPolicies(policyArray: JSONArray) {
        val cache = PolicyCache
        val policyFrequencyMap = cache.getFrequencyInfoMap()?.toMutableMap()
        val validIds = LinkedList<String>()
        val todayNotShowIds = cache.getTodayNotShowPolicyIds()?.toMutableList()

        for (i in 0 until policyArray.length()) {
            val item = policyArray.optJSONObject(i) ?: continue
            val policyId = item.optString("id")
            if (TextUtils.isEmpty(policyId)) continue
            validIds.add(policyId)
            if (policyFrequencyMap != null) {
                val policyFrequencyInfo = policyFrequencyMap[policyId]
                if (policyFrequencyInfo != null) {
                    val updateTime = item.optString("updateTime")
                    if (policyFrequencyInfo.updateTime != updateTime) {
                        policyFrequencyMap.remove(policyId)
                        todayNotShowIds?.remove(policyId)
                    }
                }
            }
        }
        // Ids missing from the new array are collected first and removed afterwards, so the map is
        // not modified while its entries are being iterated.
        if (policyFrequencyMap != null) {
            val toRemove = LinkedList<String>()
            for (entry in policyFrequencyMap.entries) {
                if (!validIds.contains(entry.key)) {
                    toRemove.add(entry.key)
                }
            }
            for (policyId in toRemove) {
                policyFrequencyMap.remove(policyId)
            }
            cache.saveFrequencyInfoMap(policyFrequencyMap)
        }
        // The list is written back only if a daily record with a list existed when read; a null
        // list leaves nothing to prune.
        if (todayNotShowIds != null) {
            val toRemove = LinkedList<String>()
            for (productId in todayNotShowIds) {
                if (!validIds.contains(productId)) {
                    toRemove.add(productId)
                }
            }
            todayNotShowIds.removeAll(toRemove)
            cache.saveTodayNotShowPolicyIds(todayNotShowIds)
        }
    }
}
