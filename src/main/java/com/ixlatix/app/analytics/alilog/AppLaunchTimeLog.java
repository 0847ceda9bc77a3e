/*
 * Log record whose public data field carries an AppLaunchTimeData payload; @Keep stops shrinking
 * from removing or renaming it.
 */
package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import timing.AppLaunchTimeData;

import app.analytics.logging.LogInfo;

@Keep
public class AppLaunchTimeLog extends LogInfo {

    public AppLaunchTimeData data;

    public AppLaunchTimeLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
