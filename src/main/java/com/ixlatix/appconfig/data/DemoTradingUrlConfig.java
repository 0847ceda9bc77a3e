/*
 * Stores the demo trading URL and subdomain next to default constants. The getters return the
 * stored fields, which may be null, and never fall back to the defaults, so callers that want
 * DEFAULT_DEMO_TRADING_URL or DEFAULT_DEMO_TRADING_SUB_DOMAIN must apply them.
 */
package com.ixlatix.appconfig.data;

public class DemoTradingUrlConfig {
    public static final String DEFAULT_DEMO_TRADING_URL = "https://futures.testnet.site.example/exchange";
    public static final String DEFAULT_DEMO_TRADING_SUB_DOMAIN = "futures.testnet";

    private String demoTradingUrl;
    private String demoTradingSubDomain;

    public String getDemoTradingSubDomain() {
        return demoTradingSubDomain;
    }

    public String getDemoTradingUrl() {
        return demoTradingUrl;
    }

    public void setDemoTradingSubDomain(String demoTradingSubDomain) {
        this.demoTradingSubDomain = demoTradingSubDomain;
    }

    public void setDemoTradingUrl(String demoTradingUrl) {
        this.demoTradingUrl = demoTradingUrl;
    }
}
