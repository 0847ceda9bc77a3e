/*
 * Builds diagnostic log entries and hands them to LogReporter. The public info methods choose the
 * INFO level. infoAlways writes for everyone, while the others go through writeIfEnabled, which
 * drops the entry unless the user is a diagnose user. writeLog takes one entry from LogPool under
 * the DIAGNOSTIC topic, fills in its level, success flag and text, then flushes it.
 */
package app.analytics.logging

import android.util.Log
import com.google.gson.Gson
import com.ixlatix.app.analytics.alilog.Level
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import app.analytics.core.LogPool
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CollectionCheckUtils

/**
 * 诊断日志
 */
object AnalyticsLogger {
    /**
     * 生成日志
     */
    private fun writeLog(
        sourceType: SourceType,
        level: Level,
        msg: String,
        extra: Map<String, String>?,
        tr: Throwable?,
    ) {
        // Only ERROR and WARNING mark the entry as failed; INFO and any other level count as
        // success.
        val logInfo = LogPool.obtain(TopicType.DIAGNOSTIC, sourceType).apply {
            this.level = level
            this.isSuccess = level != Level.ERROR && level != Level.WARNING
        }
        val logStr = StringBuilder()
        logStr.append(msg)
        // A null or empty map adds nothing; otherwise it is serialized with Gson, so a map of k to
        // v adds a line reading extra: {"k":"v"}.
        if (!CollectionCheckUtils.isMapEmpty(extra) && extra != null) {
            val json = Gson().toJson(extra)
            logStr.append("\n").append("extra: ").append(json)
        }
        // The stack trace is appended only when a throwable is passed, and the public methods here
        // always pass null.
        tr?.let {
            val stackTrace: String = Log.getStackTraceString(tr)
            logStr.append("\n").append("stackTrace: ").append(stackTrace)
        }
        logInfo.info = logStr.toString()
        LogReporter.getInstance().flush(logInfo)
    }

    /**
     * 非诊断用户不写日志
     */
    private fun writeIfEnabled(
        sourceType: SourceType,
        level: Level,
        msg: String,
        extra: Map<String, String>?,
        tr: Throwable?,
    ) {
        // Returns before LogPool.obtain is reached, so non-diagnose users never take a pooled
        // entry.
        if (!AppConfigs.isDiagnoseUser(AppSession.getAppContext())) return
        writeLog(sourceType, level, msg, extra, tr)
    }

    @JvmStatic
    fun info(sourceType: SourceType, msg: String) {
        // Uses the default empty HashMap, so no extra line is written.
        infoWithExtra(sourceType, msg)
    }

    @JvmStatic
    fun infoWithExtra(sourceType: SourceType, msg: String, extra: Map<String, String> = HashMap()) {
        writeIfEnabled(sourceType, Level.INFO, msg, extra, null)
    }

    @JvmStatic
    fun infoAlways(sourceType: SourceType, msg: String, extra: Map<String, String> = HashMap()) {
        // Skips the diagnose-user check, so this entry is written for every user.
        writeLog(sourceType, Level.INFO, msg, extra, null)
    }

}
