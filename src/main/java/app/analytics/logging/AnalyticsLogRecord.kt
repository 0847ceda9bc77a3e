/*
 * Pairs a topic and source with a fresh AnalyticsLogDataNew record, created once per instance and
 * held in a val.
 */
package app.analytics.logging

import com.ixlatix.app.analytics.alilog.AnalyticsLogDataNew
import com.ixlatix.app.analytics.alilog.SourceType
import com.ixlatix.app.analytics.alilog.TopicType

class AnalyticsLogRecord(topic: TopicType, source: SourceType) : LogInfo(topic, source) {
    val record = AnalyticsLogDataNew()
}
