/*
 * Reports errors from outside integrations as diagnostic log records. reportError builds one
 * warning-level LogInfo per call and fills it with the host of the API base URL, a caller-supplied
 * key and the error text. It then passes the record to the LogReporter singleton. Each of the four
 * wrappers only fixes the key, so all reports from one integration share the same key.
 */
package com.ixlatix.app.utils

import com.ixlatix.app.analytics.alilog.Level
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import com.ixlatix.mvp.model.api.Api
import app.analytics.logging.LogInfo
import app.analytics.logging.LogReporter

/**
 * 诊断信息上报管理器，统一管理各种诊断数据的上报
 * 使用 Kotlin object 实现单例模式
 */
object DiagnosticReporter {
    /**
     * 上报通用错误信息
     */
    @JvmStatic
    fun reportError(sdkName: String, error: String?) {
        val logInfo: LogInfo = LogInfo(TopicType.DIAGNOSTIC, SourceType.DiagnosticLog)
        val baseUrl = Api.getBaseUrl()

        logInfo.level = Level.WARNING
        logInfo.isSuccess = true
        logInfo.domain = TextUtil.getHostSafely(baseUrl)
        logInfo.key = sdkName
        logInfo.info = error

        // Each call flushes its own record right away, and this object keeps no batch or state
        // between calls.
        LogReporter.getInstance().flush(logInfo)
    }

    /**
     * 上报指纹相关错误
     * @param error 具体的错误代码
     */
    @JvmStatic
    fun reportFingerprintError(error: String?) {
        reportError("fingerprint", error)
    }

    /**
     * 上报极验验证相关错误
     * @param error 具体的错误代码
     */
    @JvmStatic
    fun reportGeetestError(error: String?) {
        reportError("Geetest", error)
    }

    /**
     * 上报Google人机校验相关错误
     * @param error 具体的错误代码
     */
    @JvmStatic
    fun reportGoogleCaptchaError(error: String?) {
        reportError("google人机校验", error)
    }

    /**
     * 上报sumsub-KYC认证相关错误
     * @param error 具体的错误代码
     */
    @JvmStatic
    fun reportKycError(error: String?) {
        reportError("kyc(sumsub)", error)
    }
}
