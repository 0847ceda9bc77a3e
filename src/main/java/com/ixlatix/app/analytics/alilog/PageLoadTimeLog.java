package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import timing.PageLoadTimeData;

import app.analytics.logging.LogInfo;

/**
 * @Description 页面加载耗时
 */
@Keep
public class PageLoadTimeLog extends LogInfo {

    public PageLoadTimeData data;

    /**
     * The topic and source type are passed unchanged to LogInfo.
     */
    public PageLoadTimeLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
