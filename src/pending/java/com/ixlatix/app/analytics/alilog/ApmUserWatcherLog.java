package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import userlog.UserWatcherData;

import apmlog.ApmLog;

@Keep
public class ApmUserWatcherLog extends ApmLog {
    public UserWatcherData data;

    public ApmUserWatcherLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
