/*
 * Holds four device description strings (network type, operator, phone model and system version).
 * Each is null until its setter is called and is returned unchanged by its getter.
 */
package com.ixlatix.mvp.model.entity;

public class MobileInfoEntity {

    private String netWorkType;
    private String operator;
    private String phoneModel;
    private String systemVersion;

    public String getNetWorkType() {
        return netWorkType;
    }

    public String getOperator() {
        return operator;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setNetWorkType(String netWorkType) {
        this.netWorkType = netWorkType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

}
