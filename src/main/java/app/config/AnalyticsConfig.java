/*
 * Fixed compile-time analytics settings: Aliyun is the chosen platform and analytics collection is
 * switched on.
 */
package app.config;

import com.ixlatix.app.analytics.AnalyticsType;

public final class AnalyticsConfig {

    /**
     * 数据分析平台
     * @see {@link AnalyticsType}
     */
    public static final AnalyticsType analyticsType = AnalyticsType.ALIYUN;

    /**
     * 是否开启数据分析
     */
    public static final Boolean analyticsEnabled = true;
}
