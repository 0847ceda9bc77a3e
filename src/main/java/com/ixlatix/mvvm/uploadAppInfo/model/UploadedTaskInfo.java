/*
 * Groups task ids under one creation time. toString prints both fields and shows null for an unset
 * list.
 */
package com.ixlatix.mvvm.uploadAppInfo.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class UploadedTaskInfo {
    public List<String> taskIds;
    public long createTime;

    @NonNull
    @Override
    public String toString() {
        return "UploadedTaskInfo{" + "taskIds=" + taskIds + ", createTime=" + createTime + '}';
    }
}
