package com.ixlatix.appconfig.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ApmMetricConfig {


    public Android android; // androidApp apm 监控

    /**
     * Every sample rate starts at 0.01 and monitoring starts enabled. Both intervals are in
     * seconds.
     */
    @Keep
    public static class Android {
        // 开关
         public boolean enable = true;

        // 启动 --> 采样率
        public double launchSample = 0.01;

        // pageload --> 采样率
        public double pageLoadSample = 0.01;

        // 内存有关监控 --> 采样率
        public double memorySample = 0.01;

        // fps 监控 --> 采样率
        public double fpsSample = 0.01;

        // 网络相关监控 --> 采样率
        public double netSample = 0.01;

        // 内存上报间隔时间(单位:秒)
        public long memoryTimerIntervalSeconds = 10L;
        // fps上报间隔时间(单位:秒)
        public long fpsTimerIntervalSeconds = 30L;

         /**
          * There is no default, so this is null unless supplied.
          */
         public List<String> uuidList;
    }
}
