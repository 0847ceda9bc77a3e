/*
 * Truncates epoch-millisecond timestamps to the start of their day, hour or minute, compares two
 * timestamps by calendar day, and looks up a standard name for the cached language. Each
 * truncation formats the time with a pattern that omits the finer fields and parses that text
 * back, so those fields become zero. Any exception returns 0. The intermediate text is written
 * through log.
 */
package app.common

import android.text.TextUtils
import logger.Logs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.CacheUtils
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TimeUtils {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    fun now(): Long {
        return System.currentTimeMillis()
    }

    /**
     * For example, 14:37:12 on some date formats as that date alone and parses back to 00:00:00 of
     * it.
     */
    fun dayStart(ts: Long): Long {
        try {
            val format: DateFormat = DateUtils.createSimpleDateFormat("yyyy-MM-dd")
            val justDay = format.format(Date(ts))
            log("justDay:$justDay")
            return format.parse(justDay).time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun hourStart(ts: Long): Long {
        try {
            val format: DateFormat = DateUtils.createSimpleDateFormat("yyyy-MM-dd HH")
            val justHour = format.format(Date(ts))
            log("justHour:$justHour")
            return format.parse(justHour).time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Returns an empty string when no language code is cached or no standard name exists for it.
     */
    fun getCachedValue(): String {
        val languageCode = CacheUtils.getCurrentLanguage(AppSession.getAppContext())
        if (TextUtils.isEmpty(languageCode)) {
            return ""
        }
        val result = CacheUtils.getStandardName(languageCode)
        return if (TextUtils.isEmpty(result)) {
            ""
        } else result
    }

    fun minuteStart(ts: Long): Long {
        try {
            val format: DateFormat = DateUtils.createSimpleDateFormat("yyyy-MM-dd HH:mm")
            val justMinute = format.format(Date(ts))
            log("justMinute:$justMinute")
            return format.parse(justMinute).time
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Both times pass through one format instance, so they count as equal only when their
     * year-month-day texts match exactly.
     */
    fun isSameDay(left: Long, right: Long): Boolean {
        val format: DateFormat = DateUtils.createSimpleDateFormat("yyyy-MM-dd")
        val leftDay = format.format(Date(left))
        val rightDay = format.format(Date(right))
        return leftDay == rightDay
    }

    fun log(msg: String?) {
        Logs.tag("UnifyDialog").log(msg.orEmpty())
    }
}
