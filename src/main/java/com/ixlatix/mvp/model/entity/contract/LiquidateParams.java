/*
 * Holds details of a liquidation notification. notifyType is compared with LIQ_NOTICE (1, risk
 * notice) and LIQ_ALERT (2, liquidation warning), openType is carried as an int, and dn and dne
 * are strings passed through without processing.
 */
package com.ixlatix.mvp.model.entity.contract;

public class LiquidateParams {

    public static final int LIQ_NOTICE = 1; // 风险提示逻辑
    public static final int LIQ_ALERT = 2; // 强平预警逻辑

    private int notifyType;
    private int openType;

    private String dn;
    private String dne;

    public String getDn() {
        return dn;
    }

    public String getDne() {
        return dne;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setDne(String dne) {
        this.dne = dne;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
