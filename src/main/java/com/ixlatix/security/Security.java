package com.ixlatix.security;

public class Security {
    /**
     * @param deviceID 设备ID
     * @param appName App名
     * @param action 动作标识码
     */
    public static native String toMoon(String deviceID, String appName, String action);
}
