/*
 * Holds two push settings blocks, cn and en. Each is a PushBasic with a connection host and port
 * and two report URLs. Values are stored and returned unchanged, nothing here chooses between the
 * blocks, and either block may be null.
 */
package com.ixlatix.appconfig.data;

public class PushConfig {
    private PushBasic cn;
    private PushBasic en;

    public PushBasic getCn() {
        return cn;
    }

    public PushBasic getEn() {
        return en;
    }

    public void setCn(PushBasic cn) {
        this.cn = cn;
    }

    public void setEn(PushBasic en) {
        this.en = en;
    }

    public static class PushBasic {
        private String defaultPushConnHost;
        /**
         * A primitive int, so an unset port reads as 0; callers cannot tell a missing port from
         * zero.
         */
        private int defaultPushConnPort;
        /**
         * Push reports and badge reports use separate URLs, and either may be null.
         */
        private String defaultPushReportURL;
        private String defaultBadgeReportURL;

        public String getDefaultBadgeReportURL() {
            return defaultBadgeReportURL;
        }

        public String getDefaultPushConnHost() {
            return defaultPushConnHost;
        }

        public int getDefaultPushConnPort() {
            return defaultPushConnPort;
        }

        public String getDefaultPushReportURL() {
            return defaultPushReportURL;
        }

        public void setDefaultBadgeReportURL(String defaultBadgeReportURL) {
            this.defaultBadgeReportURL = defaultBadgeReportURL;
        }

        public void setDefaultPushConnHost(String defaultPushConnHost) {
            this.defaultPushConnHost = defaultPushConnHost;
        }

        public void setDefaultPushConnPort(int defaultPushConnPort) {
            this.defaultPushConnPort = defaultPushConnPort;
        }

        public void setDefaultPushReportURL(String defaultPushReportURL) {
            this.defaultPushReportURL = defaultPushReportURL;
        }
    }
}
