/*
 * Log record whose public data field carries a MemoryData payload; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import memory.MemoryData;

import app.analytics.logging.LogInfo;

@Keep
public class MemoryLog extends LogInfo {

    public MemoryData data;

    public MemoryLog(@NonNull TopicType type, @NonNull SourceType sourceType) {
        super(type, sourceType);
    }
}
