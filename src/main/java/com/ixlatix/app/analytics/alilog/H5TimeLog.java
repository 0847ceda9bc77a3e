package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import timing.H5TimeData;

import app.analytics.logging.LogInfo;

/**
 * @Description H5 耗时
 */
@Keep
public class H5TimeLog extends LogInfo {

    public H5TimeData data;

    /**
     * The topic and source type are passed unchanged to LogInfo.
     */
    public H5TimeLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
