package com.ixlatix.app.analytics.alilog

import androidx.annotation.Keep

import logging.BaseLog

/**
 * Kept so code shrinking does not strip or rename its members.
 */
@Keep
open class ApmInitLog(
    topic: TopicType,
    source: SourceType
) : BaseLog(topic, source) {

    var monitorType: String = "init"
}
