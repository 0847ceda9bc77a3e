/*
 * Log record that passes its topic and source up to the LogInfo base and adds a public
 * string-to-string map of fields.
 */
package com.ixlatix.app.analytics.alilog;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Map;

import app.analytics.logging.LogInfo;

@Keep
public class ObApmLog extends LogInfo {

    public Map<String, String> fields;


    public ObApmLog(@NonNull TopicType topicType, @NonNull SourceType sourceType) {
        super(topicType, sourceType);
    }
}
