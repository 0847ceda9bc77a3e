/*
 * Log record whose public data field carries a UserWatcherData payload; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import userlog.UserWatcherData;

import app.analytics.logging.LogInfo;

@Keep
public class ApmUserWatcherLog extends LogInfo {
    public UserWatcherData data;

    public ApmUserWatcherLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
