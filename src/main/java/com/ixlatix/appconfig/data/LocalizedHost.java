/*
 * Pairs a base host with a share host for one language. AppOriginalConfig keys these by language
 * and checks each field separately when falling back.
 */
package com.ixlatix.appconfig.data;

public class LocalizedHost {
    private String host;
    private String shareHost;

    public String getHost() {
        return host;
    }

    public String getShareHost() {
        return shareHost;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setShareHost(String shareHost) {
        this.shareHost = shareHost;
    }
}
