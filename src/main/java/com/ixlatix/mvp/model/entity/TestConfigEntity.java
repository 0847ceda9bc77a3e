/*
 * Holds environment settings: base URLs for the main and contract services, a path version, a
 * share URL, and flags for common config, release mode, version update mode, HTTPS certificate
 * checking and use of a test player id. Values are read and written through getters and setters,
 * and toString lists most of them.
 */
package com.ixlatix.mvp.model.entity;

public class TestConfigEntity {

    private String baseUrl;
    private String baseUrlContract;
    private String pathVersion;
    private String shareUrl;
    private boolean commonConfig;
    /**
     * releaseMode, isHttpsCertCheckOpen and isOneSignalUseTestPlayerId are public, so direct
     * writes skip the setters; their getters return whatever was last assigned either way.
     */
    public boolean releaseMode;
    /**
     * Certificate checking starts on and the test player id starts off until a setter or a direct
     * write changes them.
     */
    public boolean isHttpsCertCheckOpen = true;
    public boolean isOneSignalUseTestPlayerId = false;

    private boolean versionUpdateMode;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseUrlContract() {
        return baseUrlContract;
    }

    public String getPathVersion() {
        return pathVersion;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isCommonConfig() {
        return commonConfig;
    }

    public boolean isHttpsCertCheckOpen(){
        return isHttpsCertCheckOpen;
    }

    public boolean isOneSignalUseTestPlayerId() {
        return isOneSignalUseTestPlayerId;
    }

    public boolean isReleaseMode() {
        return releaseMode;
    }

    public boolean isVersionUpdateMode() {
        return versionUpdateMode;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBaseUrlContract(String baseUrlContract) {
        this.baseUrlContract = baseUrlContract;
    }

    public void setCommonConfig(boolean commonConfig) {
        this.commonConfig = commonConfig;
    }

    public void setHttpsCertCheckOpen(boolean httpsCertCheckOpen) {
        isHttpsCertCheckOpen = httpsCertCheckOpen;
    }

    public void setOneSignalUseTestPlayerId(boolean oneSignalUseTestPlayerId) {
        isOneSignalUseTestPlayerId = oneSignalUseTestPlayerId;
    }

    public void setPathVersion(String pathVersion) {
        this.pathVersion = pathVersion;
    }

    public void setReleaseMode(boolean releaseMode) {
        this.releaseMode = releaseMode;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setVersionUpdateMode(boolean versionUpdateMode) {
        this.versionUpdateMode = versionUpdateMode;
    }

    @Override
    public String toString() {
        // isHttpsCertCheckOpen and isOneSignalUseTestPlayerId are left out, so the resulting text
        // does not show those two flags.
        return "TestConfigEntity{baseUrl='" +
                baseUrl +
                "'baseUrlContract='" +
                baseUrlContract +
                "', pathVersion='" +
                pathVersion +
                "', shareUrl='" +
                shareUrl +
                "', commonConfig=" +
                commonConfig +
                ", releaseMode=" +
                releaseMode +
                ", versionUpdateMode=" +
                versionUpdateMode +
                "}";
    }
}
