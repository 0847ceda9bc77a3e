package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import userlog.UserBehaviorData;

import app.analytics.logging.LogInfo;

/**
 * @Description 用户操作日志数据
 */
@Keep
public class ApmUserBehaviorLog extends LogInfo {
    public UserBehaviorData data;

    /**
     * The topic and source type are passed unchanged to LogInfo.
     */
    public ApmUserBehaviorLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
