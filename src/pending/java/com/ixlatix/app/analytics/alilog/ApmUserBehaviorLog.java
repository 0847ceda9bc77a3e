package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import userlog.UserBehaviorData;

import apmlog.ApmLog;

/**
 * @Description 用户操作日志数据
 */
@Keep
public class ApmUserBehaviorLog extends ApmLog {
    public UserBehaviorData data;

    /**
     * The topic and source type are passed unchanged to ApmLog.
     */
    public ApmUserBehaviorLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
