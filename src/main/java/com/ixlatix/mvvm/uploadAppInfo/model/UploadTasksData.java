/*
 * Pairs an id with a result flag that starts as false.
 */
package com.ixlatix.mvvm.uploadAppInfo.model;

import androidx.annotation.Keep;

@Keep
public class UploadTasksData {
    public String id;
    public boolean result = false;
}
