/*
 * Shows the unified pop-up container dialog for a DialogRequest and records its display against
 * each policy's frequency rules. showDialog returns early if a dialog is marked as showing or if
 * policies or events are missing. Otherwise it shows the fragment with the event list and the
 * configured carousel interval, then updates PolicyCache on TimeUtils.executor. That work saves
 * the show time and merges updated per-policy counters into the cached frequency map before saving
 * it back.
 */
package com.ixlatix.app.unifydialog

import androidx.annotation.UiThread
import androidx.fragment.app.FragmentManager
import android.text.TextUtils
import app.common.TimeUtils
import cydato.HomePopupConfigHelper
import cydato.PolicyCache
import com.ixlatix.app.unifydialog.model.PolicyFrequencyInfo
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import dialogrequest.DialogRequest

object UnifyDialogHelper {

    /**
     * Weak, so this object does not keep the fragment alive after it is dismissed.
     */
    private var fragmentRef: WeakReference<PopEventContainerDialogFragment>? = null
    /**
     * While true, showDialog returns without showing; it is set only after a dialog is shown.
     */
    var isDialogShowing = false

    @UiThread
    fun showDialog(fm: FragmentManager, uiData: DialogRequest) {
        if (this.isDialogShowing) return
        if (uiData.policies.isNullOrEmpty() || uiData.events.isNullOrEmpty()) {
            // 未返回策略或未返回事件
            return
        }
        TimeUtils.log("showDialog:$uiData")
        val service = PopEventContainerDialogFragment.Factory
        // Copies the events so the fragment gets its own list.
        val eventList = ArrayList(uiData.events)
        val fragment = service.show(fm, eventList, HomePopupConfigHelper.getCarouselIntervalMillis())
        this.fragmentRef = WeakReference(fragment);
        // Cache work runs off the UI thread; isDialogShowing is set at once without waiting for
        // it.
        TimeUtils.executor.execute { applyPolicies(uiData.policies ?: emptyList()) }
        this.isDialogShowing = true
    }

    private fun applyPolicies(policyList: List<JSONObject>) {
        val cache = PolicyCache
        cache.savePreShowTime(TimeUtils.now())
        val oldFrequencyInfoMap = cache.getFrequencyInfoMap()
        // Works on a mutable copy of the cached map, or an empty one, so unchanged entries stay
        // when the full map is saved.
        val allOldFrequencyInfo = oldFrequencyInfoMap?.toMutableMap() ?: HashMap()
        for (policyObj: JSONObject in policyList) {
            updatePolicyFrequency(policyObj, allOldFrequencyInfo);
        }
        PolicyCache.saveFrequencyInfoMap(allOldFrequencyInfo);
    }

    private fun updatePolicyFrequency(policyObj: JSONObject, allOldFrequencyInfo: MutableMap<String, PolicyFrequencyInfo>) {
        val id = policyObj.optString("id")
        // Policies without an id, updateTime or popupFrequency object are not counted.
        if (TextUtils.isEmpty(id)) return

        val updateTime = policyObj.optString("updateTime")
        if (TextUtils.isEmpty(updateTime)) return

        val displayFrequencyObj = policyObj.optJSONObject("popupFrequency") ?: return
        val displayFrequencyType = displayFrequencyObj.optString("type");

        val now = TimeUtils.now();
        val policyFrequencyInfo = allOldFrequencyInfo[id]
        // The first show of any frequency type creates an entry with both counts at 1; a period
        // end is computed only for type "2".
        if (policyFrequencyInfo == null) {
            // 首次展示，新建并更新频次
            val freqInfo = PolicyFrequencyInfo(updateTime)
            freqInfo.periodShowCount = 1
            freqInfo.totalShowCount = 1
            if ("2" == displayFrequencyType) {
                freqInfo.periodEndTime = this.computePeriodEndTime(displayFrequencyObj, now)
            } else {
                freqInfo.periodEndTime = 0
            }
            allOldFrequencyInfo[id] = freqInfo
        } else if ("2" == displayFrequencyType) {
            // 期间指定次数
            if (now >= policyFrequencyInfo.periodEndTime) {
                // 进入下一个周期
                policyFrequencyInfo.periodEndTime = this.computePeriodEndTime(displayFrequencyObj, now)
                policyFrequencyInfo.periodShowCount = 1
                policyFrequencyInfo.totalShowCount += 1
            } else {
                // 当前周期内
                policyFrequencyInfo.periodShowCount += 1
                policyFrequencyInfo.totalShowCount += 1
            }
            allOldFrequencyInfo[id] = policyFrequencyInfo
        }
    }

    /**
     * Aligns now to the start of its minute, hour or day and adds frequency units, e.g. unit "2",
     * frequency 3, now 10:25 gives 10:00 + 3h = 13:00.
     */
    private fun computePeriodEndTime(popupFrequencyConfig: JSONObject, now: Long): Long {
        val rule = popupFrequencyConfig.optJSONObject("rule")
        if (rule == null) {
            return 0
        }
        val frequency = rule.optInt("frequency", -1)
        // A missing or non-positive frequency gives 0, meaning no active period.
        if (frequency <= 0) {
            return 0
        }
        val frequencyUnit = rule.optString("frequencyUnit")
        when (frequencyUnit) {
            "1" -> {
                // 分钟
                val duration = TimeUnit.MINUTES.toMillis(1) * frequency
                return duration + TimeUtils.minuteStart(now)
            }

            "2" -> {
                // 小时
                val duration = TimeUnit.HOURS.toMillis(1) * frequency
                return duration + TimeUtils.hourStart(now)
            }

            "3" -> {
                // 天
                val duration = TimeUnit.DAYS.toMillis(1) * frequency
                return duration + TimeUtils.dayStart(now)
            }

            else -> {
                return 0
            }
        }
    }

}
