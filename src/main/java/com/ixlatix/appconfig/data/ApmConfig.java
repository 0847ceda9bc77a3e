/*
 * Plain public-field tree of monitoring settings, with one node per area and every node carrying a
 * sampling rate in range. Watcher, Memory, Fps and UserProfile add thresholds or a nested Config.
 * No logic runs here: fields keep the initial values below unless assigned, and numeric fields
 * without one stay at zero.
 */
package com.ixlatix.appconfig.data;

public class ApmConfig {
    public Watcher watcher;
    public CommonRange launch;
    public Memory memory;
    public Fps fps;
    public CommonRange pageLoad;
    public CommonRange network;
    public CommonRange h5;
    public CommonRange tracker;
    /**
     * Name kept as profier; it holds the UserProfile settings, whose initial values stand until
     * assigned.
     */
    public UserProfile profier;

    /**
     * cpuLimit, cpuDurationLimit, usedMemoryLimit and usedRateLimit keep their initial values
     * unless assigned, but range has none and stays 0.0.
     */
    public static class Watcher {
        // 采样率
        public double range;

        // cpu 使用率阈值
        public double cpuLimit = 0.5;

        // cpu 超过阈值的持续时间阈值
        public long cpuDurationLimit = 2L;

        // 已用内存阈值
        public long usedMemoryLimit = 800L;

        // 内存使用率阈值
        public double usedRateLimit = 0.5;
    }

    /**
     * Shared by launch, pageLoad, network, h5 and tracker, which need only a sampling rate.
     */
    public static class CommonRange {
        // 采样率
        public double range;
    }

    public static class Memory {
        // 采样率
        public double range;
        /**
         * Null unless assigned; readers must check it before reading increaseRate, interval or
         * reportScenes.
         */
        public Config config;

        public static class Config {

            //内存增长速率监控阈值
            public int increaseRate;

            // 内存监控频率
            public int interval;

            // 触发上报的场景
            public int reportScenes;
        }
    }

    public static class Fps {
        // 采样率
        public double range;
        /**
         * A separate type from Memory.Config despite the shared name, holding the daily and
         * per-user report limits.
         */
        public Config config;

        public static class Config {

            // 每天最大的上报条数
            public int oneDayLimit;

            // 用户上报大于或等于 * 条
            public int maxCount;

            // 用户上报低于或等于 * 条
            public int minCount;
        }
    }

    // 用户相关
    public static class UserProfile {
        // 采样率
        public double range;

        // 最大用户上报保留周期
        public long outdate = 72;

        // 一天最多保留文件数
        public long fileLimit = 100;

        // 扫描间隔
        public long interval = 2;

        // 上传间隔时间
        public long uploadInterval = 10;
    }
}
