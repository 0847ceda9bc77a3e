/*
 * Lists the log topics with the label sent for each; getName and getTopic return the same label,
 * and there is no lookup from a label back to a constant.
 */
package com.ixlatix.app.analytics.alilog;

public enum TopicType {
    NORMAL("NM"),
    NETWORK_ANALYSIS("NA"),
    PAGE_VIEW("PV"),
    BURY_POINT_CONTRACT("Contract"),
    ANNOUNCE("Announce"),
    GUIDE("Guide"),
    SIGN_ERROR("SE"),
    URL_ERROR("UE"),
    KEY_API_L1("KeyAPI_L1"),
    KeyAPIV2_L1("KeyAPIV2_L1"),
    KeyAPIV3_L1("KeyAPIV3_L1"),
    API_DATA_FORMAT("API_DATA_FORMAT_ERROR"),
    DIAGNOSTIC("Diagnostic"),
    APM("APM"),
    CUSTOM_EVENT("business");

    private final String topic;

    TopicType(String topic) {
        this.topic = topic;
    }

    public String getName() {
        return this.topic;
    }

    public String getTopic() {
        return this.topic;
    }
}
