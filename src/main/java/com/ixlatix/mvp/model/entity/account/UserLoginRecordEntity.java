/*
 * Holds one login record: device name, IP address, login address, login time and the channel it
 * came through, all as strings. It only stores and returns them; nothing here parses or checks the
 * values, so unset fields stay null.
 */
package com.ixlatix.mvp.model.entity.account;

public class UserLoginRecordEntity {

    /**
     * deviceName
     */
    private String deviceName;
    /**
     * ipAddress
     */
    private String ipAddress;
    /**
     * loginAddress
     */
    private String loginAddress;
    /**
     * loginTime
     */
    private String loginTime;
    /**
     * via
     */
    private String via;

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public String getLoginAddress() {
        return this.loginAddress;
    }

    public String getLoginTime() {
        return this.loginTime;
    }

    public String getVia() {
        return this.via;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * The parameter is named address but is stored in loginAddress; there is no separate address
     * field.
     */
    public void setLoginAddress(String address) {
        this.loginAddress = address;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setVia(String via) {
        this.via = via;
    }

}
