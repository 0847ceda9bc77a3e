/*
 * Sends each analytics event to one channel, chosen by AnalyticsConfig.analyticsType at call time:
 * a log-service channel that builds an AnalyticsLogRecord and hands it to LogReporter inside a
 * coroutine, or Firebase through a Bundle. track checks the event name and then dispatches, while
 * flush only initialises the reporter of the configured channel. Coroutine failures on the
 * log-service path are caught by the scope's exception handler and fed back through track as a
 * "Log_Custom_Exception" event.
 */
package com.ixlatix.app.analytics.impl

import app.analytics.AnalyticsSink
import android.os.Bundle
import app.context.AppContext
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.analytics.AnalyticsType
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType
import com.ixlatix.app.analytics.firebase.FirebaseAnalyticsManager
import app.config.AnalyticsConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import app.analytics.logging.AnalyticsLogRecord
import app.analytics.logging.LogReporter

class AnalyticsLogNewImpl : AnalyticsSink {

    /**
     * Shared by every log-service send. It is built once in init and never cancelled here.
     */
    private val scope: CoroutineScope

    init {
        // 通过 CoroutineExceptionHandler 将协程内的异常主动上报。
        val exceptionLogHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
            // Turns an uncaught coroutine failure into a tracked event whose failReason is the
            // exception message, which may be null. The name check works because
            // dispatchAliLogBusiness names each coroutine after its event.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // A failure while sending an exception record is not sent again.
                if (context[CoroutineName]?.name == "Log_Custom_Exception") return
                track("Log_Custom_Exception", AnalyticsBusinessEventParams().apply {
                    failReason = exception.message
                })
            }
        }
        //为协程添加 CoroutineExceptionHandler，捕捉并上报其中的异常。
        scope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main) + exceptionLogHandler)
    }


    /**
     * 分发自定义事件到阿里云日志
     */
    private fun dispatchAliLogBusiness(event: String, params: AnalyticsBusinessEventParams?) {
        // The coroutine name is the event name. The exception handler reads it to stop a failed
        // exception report from reporting itself again.
        scope.launch(CoroutineName(event)) {
            val record = AnalyticsLogRecord(
                topic = TopicType.CUSTOM_EVENT,   // 自定义事件 Topic
                source = SourceType.BUSINESS      // 业务埋点
            )
            record.record.event = event
            // With null params the record carries only topic, source and the event name.
            params?.let {
                it.applyParamsToCustomData(event, record.record)   // 填充通用字段
                it.applyExtraParamsToCustomLog(record)            // 写入自定义 KV
            }

            LogReporter.getInstance().send(record)               // 发送日志
        }
    }

    /**
     * 事件分发至 Firebase：参数转换为 Bundle 后上报。
     */
    private fun logToFirebase(event: String, params: AnalyticsBusinessEventParams?) {
        val firebaseEventName =  event
        // Null params give an empty Bundle, so the event is still logged, just without custom
        // keys.
        val bundle = params?.toFirebaseCustomLogBundle(firebaseEventName) ?: Bundle()
        FirebaseAnalyticsManager.getInstance().logEventWithBaseLabel(AppContext.getContext(), firebaseEventName, "CATEGORY", "EVENT_ACTION", exBundle = bundle)
    }

    private fun initAliLog() {
        LogReporter.getInstance().init(AppContext.getContext())
    }

    /**
     * 初始化 Firebase：获取 FirebaseAnalyticsManager 实例。
     */
    private fun initFirebase() {
        FirebaseAnalyticsManager.getInstance()
    }

    /**
     * 按配置的埋点通道初始化对应的上报组件。
     */
    override fun flush() {
        // Only the configured channel is initialised. Switching the config later does not
        // initialise the other one.
        when (AnalyticsConfig.analyticsType) {
            AnalyticsType.ALIYUN -> initAliLog()
            AnalyticsType.FIREBASE -> initFirebase()
        }

    }

    override fun track(event: String, params: AnalyticsBusinessEventParams?) {
        // A blank name such as "  " throws IllegalArgumentException before any channel sees it.
        require(event.isNotBlank()) { "event must not be blank" }

          when (AnalyticsConfig.analyticsType) {
            com.ixlatix.app.analytics.AnalyticsType.ALIYUN -> dispatchAliLogBusiness(event, params)
            AnalyticsType.FIREBASE -> logToFirebase(event, params)
            }

    }
}
