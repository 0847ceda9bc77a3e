/*
 * Forwards configuration lookups to one static, replaceable ConfigProvider. Without a provider,
 * getConfig returns null and isEnabled returns false, and DataGuard and PercentUtils then fall
 * back to their defaults. Each call asks the provider again, so nothing is cached here.
 */
package com.ixlatix.utilslib;

import androidx.annotation.Nullable;

/**
 * 描述：远程配置。<br>
 **/
public final class RemoteConfig {

    /**
     * Implemented by the host application and installed with setProvider.
     */
    public interface ConfigProvider {
        /**
         * 遥控器是否开启。<br>
         * 如果没有设置提供者，则遥控器判定为未开启。
         */
        boolean isEnabled();

        /**
         * 获取配置数据。
         */
        @Nullable
        ConfigData getConfig();
    }

    /**
     * Holds flags as strings, where only "1" means on. DataGuard uses token as its masking marker,
     * and PercentUtils uses percentStyle.
     */
    public static class ConfigData {
        public String id;
        public String token;
        public String host;
        public String path;
        public String percentStyle;
        public String logEnabled;
        // 0：不脱敏 1：脱敏
        public String maskEnabled;
        public String region;
        public String version;
        public String source;
        public boolean debug;

        public ConfigData(String id, String token, String host, String path,
                          String percentStyle, String logEnabled, String maskEnabled, String region, String version, String source, boolean debug) {
            this.id = id;
            this.token = token;
            this.host = host;
            this.path = path;
            this.percentStyle = percentStyle;
            this.logEnabled = logEnabled;
            this.maskEnabled = maskEnabled;
            this.region = region;
            this.version = version;
            this.source = source;
            this.debug = debug;
        }

        /**
         * Only the exact string "1" counts as on; null or any other value is off.
         */
        public boolean isLogEnabled() {
            return "1".equals(logEnabled);
        }

        public boolean isMaskEnabled() {
            return "1".equals(maskEnabled);
        }
    }

    /**
     * Shared by all callers; each set replaces the previous provider.
     */
    private static ConfigProvider provider;

    /**
     * 获取配置信息对象。<br>
     * 获取配置信息对象之前，必须先调用{@link RemoteConfig#setProvider(ConfigProvider)}
     * 设置提供者，否则只能返回null了。<br>
     */
    @Nullable
    public static ConfigData getConfig() {
        if (provider != null) {
            return provider.getConfig();
        }
        return null;
    }

    /**
     * 设置提供者，如果提供者没有被设置，则调用{@link RemoteConfig#isEnabled()}时，
     * 总是返回false，也就不存在数据的脱敏处理了。<br>
     */
    public static void setProvider(ConfigProvider provider) {
        RemoteConfig.provider = provider;
    }

    public static boolean isEnabled() {
        if (provider != null) {
            return provider.isEnabled();
        }
        return false;
    }

    /**
     * Always true in this code, so the check in DataGuard.maskIfAllowed never blocks.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Reads maskEnabled from the config and does not consult isEnabled. With no config it returns
     * false.
     */
    public static boolean isMaskingActive() {
        RemoteConfig.ConfigData config = RemoteConfig.getConfig();
        if (config != null) {
            return config.isMaskEnabled();
        }
        return false;
    }

}
