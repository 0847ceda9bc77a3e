/*
 * Lists the log sources, each tied to the string label written for it; getName gives the label for
 * a constant, and find maps a label back to its constant.
 */
package com.ixlatix.app.analytics.alilog;

import com.ixlatix.app.utils.TextUtil;

/**
 * Every label here is distinct, so find resolves each one to exactly one constant; a new constant
 * that reused an existing label would never be returned by find, because the earlier one matches
 * first.
 */
public enum SourceType {
    HTTP_ANALYSIS("ha"),
    WS_ANALYSIS("wa"),
    CONTRACT_HTTP_ANALYSIS("cha"),
    CONTRACT_WS_ANALYSIS("cwa"),
    DOMAIN_UPDATE("domain update"),
    CHANNEL("channel"),
    LIFECYCLE("lifecycle"),
    REVIEW("Review"),
    USER_ROUTER("UserRouter"),
    PING_TIMEOUT("PingTimeout"),
    DELAY_MONITOR("DelayMonitor"),
    WS_PING_PONG("WSPingPong"),
    EX_401("401Exception"),
    BURY_POINT_ACTION("Action"),
    REGISTER("Register"),
    CUSTOMERVIEW("CustomerView"),
    STRINGS_EXCEPTION("StringsException"),
    API_DATA_FORMAT_ERROR("ApiDataFormatError"),
    KEY_API_UC("UC"),
    KEY_API_QUOTE("Quote"),
    KEY_API_ASSETS("Assets"),
    KEY_API_SPOT("Spot"),
    KEY_API_CONTRACT("Contract"),
    KEY_API_CONTRACTOTHERS("ContractOthers"),
    apm("apm"),
    APM_LAUNCH("Launch"),
    APM_PAGE_LOAD("PageLoad"),
    APM_MEMORY("Memory"),
    APM_FPS("FPS"),
    APM_NET("Net"),

    DIAGNOSTIC_NORMAL("NORMAL"),
    DIAGNOSTIC_FLUTTER_ERROR("FlutterError"),
    POSITION_MODE_401("PositionMode401"),

    LINK_MONITOR("PelviRen"),
    API_FREQUENCY_LIMIT("ApiFrequencyLimit"),

    DELAY_DATA_EXCEPTION_MONITOR("DelayDataExceptionMonitor"),

    API_REPEAT_REQUEST_MANAGER("apiRepeatRequestManager"),
    SENSORS_ERROR("sensors"),
    S3_APP("s3-app"),
    CDN_DATA_EXCEPTION_MONITOR("CDNDataExceptionMonitor"),
    CDN_MONITOR("CDNMonitor"),
    DiagnosticLog("DiagnosticLog"),
    SPOT_MARKET_PARTIALLY("spotMarketPartially"),

    BUSINESS("business");


    /**
     * Label returned by getName; find compares against it exactly and case-sensitively, so
     * changing it changes which strings resolve to this constant.
     */
    private final String source;

    SourceType(String source) {
        this.source = source;
    }


    /**
     * Scans values() in declaration order and returns the first constant whose label equals name.
     * A null, blank (per TextUtil) or unknown label gives null, so callers must check. Example:
     * "Launch" yields APM_LAUNCH, but "launch" yields null.
     */
    public static SourceType find(String name) {
        if (TextUtil.isBlankOrNull(name)) {
            return null;
        }

        for (SourceType type : values()) {
            if (name.equals(type.getName())) {
                return type;
            }
        }
        return null;
    }

    public String getName() {
        return this.source;
    }

}
