/*
 * Marks an APM log entry as an init record by defaulting its monitor type to "init".
 */
package com.ixlatix.app.analytics.alilog

import androidx.annotation.Keep

import app.analytics.logging.LogInfo

@Keep
open class ApmInitLog(
    topic: TopicType,
    source: SourceType
) : LogInfo(topic, source) {

    var monitorType: String = "init"
}
