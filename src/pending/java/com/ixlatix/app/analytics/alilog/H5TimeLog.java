package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import timing.H5TimeData;

import apmlog.ApmLog;

/**
 * @Description H5 耗时
 */
@Keep
public class H5TimeLog extends ApmLog {

    public H5TimeData data;

    /**
     * The topic and source type are passed unchanged to ApmLog.
     */
    public H5TimeLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
