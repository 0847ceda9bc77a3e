/*
 * Holds one log record in public mutable fields with no validation. Every field except appState
 * and appDuration is a String, including numeric-looking ones such as usedMemory and cpuUsage.
 * toString prints every field in declaration order.
 */
package com.ixlatix.user.profile.model;

import androidx.annotation.Keep;

@Keep
public class RawDataLogModel {
    public String monitorType;
    public String carrier;
    public String domain;
    public String uid;
    public String version;
    public String buildVersion;
    public String sysLanguage;
    public String appLanguage;
    public String sessionId;
    public String ip;
    public String time;
    public String usedMemory;
    public String cpuUsage;
    public String usedMemRate;
    public String topPage;
    public int appState;
    public long appDuration;
    public String theme;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and print null when unset, while appState,
        // appDuration and theme are printed without quotes; a fresh instance shows appState=0 and
        // appDuration=0.
        return "RawDataLogModel{" +
                "monitorType='" + monitorType + '\'' +
                ", carrier='" + carrier + '\'' +
                ", domain='" + domain + '\'' +
                ", uid='" + uid + '\'' +
                ", version='" + version + '\'' +
                ", buildVersion='" + buildVersion + '\'' +
                ", sysLanguage='" + sysLanguage + '\'' +
                ", appLanguage='" + appLanguage + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", ip='" + ip + '\'' +
                ", time='" + time + '\'' +
                ", usedMemory='" + usedMemory + '\'' +
                ", cpuUsage='" + cpuUsage + '\'' +
                ", usedMemRate='" + usedMemRate + '\'' +
                ", topPage='" + topPage + '\'' +
                ", appState=" + appState +
                ", appDuration=" + appDuration +
                ", theme=" + theme +
                '}';
    }
}
