/*
 * Describes one log task: a task id, a device id, a platform code and a list of date strings, all
 * with plain accessors.
 */
package com.ixlatix.appconfig.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LoganTaskBean {

    /**
     * Platform code for Android. Nothing here sets it as a default or checks against it, so an
     * unset platform stays 0.
     */
    public static final int PLATFORM_ANDROID = 2;

    /**
     * These fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String taskId;
    String deviceId;
    int platform;
    List<String> dates;

    public List<String> getDates() {
        return dates;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
