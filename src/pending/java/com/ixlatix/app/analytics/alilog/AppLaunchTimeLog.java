package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import timing.AppLaunchTimeData;

import apmlog.ApmLog;

@Keep
public class AppLaunchTimeLog extends ApmLog {

    public AppLaunchTimeData data;

    public AppLaunchTimeLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
    }
}
