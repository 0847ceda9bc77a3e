/*
 * Keeps popup policy bookkeeping in the shared key-value cache under three keys. The first holds a
 * daily record with home stay duration, home visit count and the ids not to show today. The second
 * holds a map from policy id to frequency info, and the third holds the last show time. Daily
 * mutators read the record, create one dated now if none exists, change one field and write the
 * whole record back. Read and write failures are printed and swallowed, so readers see null or 0
 * instead.
 */
package cydato

import com.google.gson.reflect.TypeToken
import com.ixlatix.app.unifydialog.model.DailyInfo
import com.ixlatix.app.unifydialog.model.PolicyFrequencyInfo
import com.ixlatix.app.utils.CacheManager
import app.common.TimeUtils

object PolicyCache {

    /**
     * Gson needs a subclassed TypeToken to keep the generic Map type for deserialization.
     */
    private class PolicyFrequencyMapTypeToken : TypeToken<Map<String, PolicyFrequencyInfo>>()
    private class PolicyFrequencyMapTypeTokenCopy : TypeToken<Map<String, PolicyFrequencyInfo>>()

    /**
     * Counters accumulate onto whatever record is stored without checking its date; only
     * removeExpiredDailyInfo drops an earlier day's record, so it must run first for per-day
     * totals. If the read fails, a fresh record dated now overwrites the stored one.
     */
    fun addHomeStayDuration(duration: Long) {
        var dailyInfo = readDailyInfo()
        if (dailyInfo == null) {
            dailyInfo = DailyInfo(TimeUtils.now())
        }
        dailyInfo.homeStayDuration = dailyInfo.homeStayDuration + duration
        writeDailyInfo(dailyInfo)
    }

    fun addHomeVisitCount(count: Long) {
        var dailyInfo = readDailyInfo()
        if (dailyInfo == null) {
            dailyInfo = DailyInfo(TimeUtils.now())
        }
        dailyInfo.homeVisitCount = dailyInfo.homeVisitCount + count
        writeDailyInfo(dailyInfo)
    }

    /**
     * Merges ids into the stored list and skips any already present: a stored [a] plus [a, b]
     * saves [a, b].
     */
    fun addTodayNotShowPolicyIds(policyIds: List<String>) {
        var dailyInfo = readDailyInfo()
        if (dailyInfo == null) {
            dailyInfo = DailyInfo(TimeUtils.now())
        }
        if (dailyInfo.todayNotShowPolicyIds == null) {
            dailyInfo.todayNotShowPolicyIds = ArrayList()
        }
        for (policyId in policyIds) {
            if (!dailyInfo.todayNotShowPolicyIds!!.contains(policyId)) {
                (dailyInfo.todayNotShowPolicyIds as MutableList<String>).add(policyId)
            }
        }
        writeDailyInfo(dailyInfo)
    }

    /**
     * Removes the daily record when TimeUtils.isSameDay is false for its dateMills and the current
     * time; a missing record or a read error leaves the cache unchanged.
     */
    fun removeExpiredDailyInfo() {
        try {
            val dailyInfo = CacheManager.getKeyValueCache().getObject("UNIFY_DIALOG_DAILY_INFO", DailyInfo::class.java)
            if (dailyInfo != null) {
                if (!app.common.TimeUtils.isSameDay(dailyInfo.dateMills, app.common.TimeUtils.now())) {
                    CacheManager.getKeyValueCache().remove("UNIFY_DIALOG_DAILY_INFO")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearAllRecords() {
        clearPreShowTime()
        clearFrequencyInfo()
        clearDailyInfo()
    }

    /**
     * Both counter getters return 0 when no daily record exists or it cannot be read.
     */
    fun getHomeStayDuration(): Long {
        val dailyInfo = readDailyInfo()
        return if (dailyInfo != null) dailyInfo.homeStayDuration else 0L
    }

    fun getHomeVisitCount(): Long {
        val dailyInfo = readDailyInfo()
        return if (dailyInfo != null) dailyInfo.homeVisitCount else 0L
    }

    /**
     * Deserializes the whole frequency map on each call and returns one entry; the result is null
     * when the map is absent, lacks the id or fails to load.
     */
    fun getPolicyFrequencyInfo(policyId: String): PolicyFrequencyInfo? {
        try {
            val policyFrequencyInfoMap = CacheManager.getKeyValueCache().getObjectByType("UNIFY_DIALOG_FREQUENCY_INFO", PolicyFrequencyMapTypeToken().type) as Map<String, PolicyFrequencyInfo>?
            if (policyFrequencyInfoMap == null) {
                return null
            }
            return policyFrequencyInfoMap[policyId]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getFrequencyInfoMap(): Map<String, PolicyFrequencyInfo>? {
        try {
            return CacheManager.getKeyValueCache().getObjectByType("UNIFY_DIALOG_FREQUENCY_INFO", PolicyFrequencyMapTypeTokenCopy().type) as Map<String, PolicyFrequencyInfo>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns 0 when no show time has been saved.
     */
    fun getPreShowTime(): Long {
        return CacheManager.getKeyValueCache().getLong("UNIFY_DIALOG_PRE_SHOW_TIME", 0L)
    }

    /**
     * filterNotNull drops null entries and returns a new list, so a caller's edits do not reach
     * the cache until saved.
     */
    fun getTodayNotShowPolicyIds(): List<String>? {
        val dailyInfo = readDailyInfo()
        return if (dailyInfo != null) dailyInfo.todayNotShowPolicyIds?.filterNotNull() else null
    }

    fun isTodayNotShow(policyId: String): Boolean {
        val dailyInfo = readDailyInfo()
        return if (dailyInfo != null && dailyInfo.todayNotShowPolicyIds != null) {
            dailyInfo.todayNotShowPolicyIds!!.contains(policyId)
        } else {
            false
        }
    }

    fun saveFrequencyInfoMap(newMap: Map<String, PolicyFrequencyInfo>) {
        try {
            CacheManager.getKeyValueCache().putObject("UNIFY_DIALOG_FREQUENCY_INFO", newMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the whole list, unlike addTodayNotShowPolicyIds, which merges.
     */
    fun saveTodayNotShowPolicyIds(policyIds: List<String>) {
        var dailyInfo = readDailyInfo()
        if (dailyInfo == null) {
            dailyInfo = DailyInfo(TimeUtils.now())
        }
        dailyInfo.todayNotShowPolicyIds = policyIds.toMutableList()
        writeDailyInfo(dailyInfo)
    }

    fun savePreShowTime(timeMills: Long) {
        CacheManager.getKeyValueCache().putLong("UNIFY_DIALOG_PRE_SHOW_TIME", timeMills)
    }

    /**
     * Every failure is printed and reported as null, which callers treat the same as no record.
     */
    private fun readDailyInfo(): DailyInfo? {
        try {
            return CacheManager.getKeyValueCache().getObject("UNIFY_DIALOG_DAILY_INFO", DailyInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun writeDailyInfo(dailyInfo: DailyInfo) {
        try {
            CacheManager.getKeyValueCache().putObject("UNIFY_DIALOG_DAILY_INFO", dailyInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearFrequencyInfo() {
        CacheManager.getKeyValueCache().remove("UNIFY_DIALOG_FREQUENCY_INFO")
    }

    private fun clearDailyInfo() {
        CacheManager.getKeyValueCache().remove("UNIFY_DIALOG_DAILY_INFO")
    }

    private fun clearPreShowTime() {
        CacheManager.getKeyValueCache().remove("UNIFY_DIALOG_PRE_SHOW_TIME")
    }
}
