/*
 * Log record whose public data field carries a RawDataLogModel payload; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ixlatix.user.profile.model.RawDataLogModel;

import app.analytics.logging.LogInfo;

@Keep
public class ApmUserProfileLog extends LogInfo {
    public RawDataLogModel data;

    public ApmUserProfileLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
