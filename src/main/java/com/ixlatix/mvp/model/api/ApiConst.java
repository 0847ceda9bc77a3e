/*
 * Groups fixed string constants by feature into static nested classes; none of them holds state or
 * behavior.
 */
package com.ixlatix.mvp.model.api;

public class ApiConst {

    /**
     * Each value equals its own constant name, with periods running from one week back to twelve
     * months.
     */
    public static class AssetTrend {
        public static final String BEFORE_WEEK = "BEFORE_WEEK";
        public static final String BEFORE_MONTH = "BEFORE_MONTH";
        public static final String BEFORE_THREE_MONTH = "BEFORE_THREE_MONTH";
        public static final String BEFORE_SIX_MONTH = "BEFORE_SIX_MONTH";
        public static final String BEFORE_TWELVE_MONTH = "BEFORE_TWELVE_MONTH";

    }

    public static class HomeRank {
        public static final String APP_HOME_RANK_UP_MARKET_SPOT = "spot";
    }

    /**
     * These values are camelCase keys, unlike the snake_case placement ids below.
     */
    public static class HomeFeature{
        public static final String APP_HOME_FEATURE_GROUPS = "groupNames";
        public static final String APP_HOME_FEATURE_REFRESH_INFO = "refreshInfo";
        public static final String APP_HOME_FEATURE_REFRESH_NAME = "refreshName";
        public static final String APP_HOME_FEATURE_REFRESH_TIMESTAMP = "refreshTimestamp";
    }

    public static class Placements {
        public static final String APP_HOME_POSTER = "main_home_poster";
        public static final String APP_ACTIVITY_CONFIG = "app_activity_config";
    }

}
