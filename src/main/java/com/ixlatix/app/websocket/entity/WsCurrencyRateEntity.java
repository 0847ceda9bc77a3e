/*
 * Holds one exchange value per currency for ten currencies, each kept as a raw string and set
 * through plain accessors. isDataAvailable reports whether the full set is present.
 */
package com.ixlatix.app.websocket.entity;

import com.ixlatix.app.utils.TextUtil;

import java.io.Serializable;

public class WsCurrencyRateEntity implements Serializable {
    // 港币
    private String HKD;
    // 韩元
    private String KRW;
    // 日元
    private String JPY;
    // 欧元
    private String EUR;
    // 英镑
    private String GBP;
    // 印尼卢比
    private String IDR;
    // 土耳其里拉
    private String TRY;
    // 越南盾
    private String VND;
    // 人民币
    private String CNY;
    // 美元
    private String USD;

    /**
     * Getters return the stored string as is, unparsed; the value is null if it was never set.
     */
    public String getCNY() {
        return CNY;
    }

    public String getEUR() {
        return EUR;
    }

    public String getGBP() {
        return GBP;
    }

    public String getHKD() {
        return HKD;
    }

    public String getIDR() {
        return IDR;
    }

    public String getJPY() {
        return JPY;
    }

    public String getKRW() {
        return KRW;
    }

    public String getTRY() {
        return TRY;
    }

    public String getUSD() {
        return USD;
    }

    public String getVND() {
        return VND;
    }

    /**
     * True only when all ten fields are non-blank by TextUtil.isBlankOrNull. For example, with
     * nine currencies filled and VND null, the result is false, so a partial set counts as
     * unavailable.
     */
    public boolean isDataAvailable() {
        return !TextUtil.isBlankOrNull(this.HKD)
                && !TextUtil.isBlankOrNull(this.KRW)
                && !TextUtil.isBlankOrNull(this.JPY)
                && !TextUtil.isBlankOrNull(this.EUR)
                && !TextUtil.isBlankOrNull(this.GBP)
                && !TextUtil.isBlankOrNull(this.IDR)
                && !TextUtil.isBlankOrNull(this.TRY)
                && !TextUtil.isBlankOrNull(this.VND)
                && !TextUtil.isBlankOrNull(this.CNY)
                && !TextUtil.isBlankOrNull(this.USD);
    }

    /**
     * Setters accept any string, including null or blank, which then makes isDataAvailable false.
     */
    public void setCNY(String CNY) {
        this.CNY = CNY;
    }

    public void setEUR(String EUR) {
        this.EUR = EUR;
    }

    public void setGBP(String GBP) {
        this.GBP = GBP;
    }

    public void setHKD(String HKD) {
        this.HKD = HKD;
    }

    public void setIDR(String IDR) {
        this.IDR = IDR;
    }

    public void setJPY(String JPY) {
        this.JPY = JPY;
    }

    public void setKRW(String KRW) {
        this.KRW = KRW;
    }

    public void setTRY(String TRY) {
        this.TRY = TRY;
    }

    public void setUSD(String USD) {
        this.USD = USD;
    }

    public void setVND(String VND) {
        this.VND = VND;
    }
}
