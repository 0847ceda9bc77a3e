/*
 * Gson-mapped snapshot of one trading symbol. The single-letter keys a, c, h, l, o and q map to
 * BigDecimal fields, while scales, fee rates, presale settings and notes arrive as strings. Most
 * accessors for those keys are named after the JSON key, as in getA or getQ, not after the field.
 * Only getC replaces a missing value, so every other getter can return null. The string fields
 * carry no parsing, so callers convert them themselves.
 */
package com.ixlatix.app.websocket.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class WsSymbolEntity implements Serializable {
    @SerializedName("a")
    private BigDecimal amount;
    @SerializedName("beforeOrderSide")
    private String beforeOrderSide;
    @SerializedName("buyFeeRate")
    private String buyFeeRate;
    @SerializedName("c")
    private BigDecimal close;
    @SerializedName("currency")
    private String currency;
    /**
     * A primitive boolean, so an absent "etf" key reads as false.
     */
    @SerializedName("etf")
    private boolean etf;
    @SerializedName("fly")
    private String fly;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("h")
    private BigDecimal high;
    @SerializedName("icon")
    private String icon;
    @SerializedName("l")
    private BigDecimal low;
    @SerializedName("market")
    private String market;
    @SerializedName("note")
    private String note;
    @SerializedName("noteEn")
    private String noteEn;
    @SerializedName("o")
    private BigDecimal open;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("presaleEnable")
    private String presaleEnable;
    @SerializedName("presaleMemberId")
    private String presaleMemberId;
    @SerializedName("presalePrice")
    private String presalePrice;
    /**
     * The scales are strings, not ints, so callers parse them before use as decimal places.
     */
    @SerializedName("priceScale")
    private String priceScale;
    @SerializedName("q")
    private BigDecimal volume;
    @SerializedName("quantityScale")
    private String quantityScale;
    @SerializedName("rate")
    private String rate;
    @SerializedName("sellFeeRate")
    private String sellFeeRate;
    @SerializedName("sort")
    private String sort;
    /**
     * A primitive int, so an absent "status" key reads as 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("suggest")
    private String suggest;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;

    /**
     * Returns the amount field mapped from "a", or null when that key was absent.
     */
    public BigDecimal getA() {
        return amount;
    }

    public String getBeforeOrderSide() {
        return beforeOrderSide;
    }

    public String getBuyFeeRate() {
        return buyFeeRate;
    }

    /**
     * On a null read this writes BigDecimal.ZERO into the field itself, so later reads and
     * serialization see 0, not null. For example, with "c" missing the first call returns 0 and
     * close now holds 0.
     */
    public BigDecimal getC() {
        if(close == null) close = BigDecimal.ZERO;
        return close;
    }

    public String getFly() {
        return fly;
    }

    /**
     * Returns null when "h" is absent; no zero default here, unlike getC.
     */
    public BigDecimal getH() {
        return high;
    }

    public String getIcon() {
        return icon;
    }

    public BigDecimal getL() {
        return low;
    }

    public String getNote() {
        return note;
    }

    public String getNoteEn() {
        return noteEn;
    }

    public BigDecimal getO() {
        return open;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getPresaleEnable() {
        return presaleEnable;
    }

    public String getPresaleMemberId() {
        return presaleMemberId;
    }

    public String getPresalePrice() {
        return presalePrice;
    }

    /**
     * Returns the volume field mapped from "q", which is distinct from the "a" amount.
     */
    public BigDecimal getQ() {
        return volume;
    }

    public String getRate() {
        return rate;
    }

    public String getSellFeeRate() {
        return sellFeeRate;
    }

    public String getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEtf() {
        return etf;
    }

    public void setA(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBeforeOrderSide(String beforeOrderSide) {
        this.beforeOrderSide = beforeOrderSide;
    }

    public void setBuyFeeRate(String buyFeeRate) {
        this.buyFeeRate = buyFeeRate;
    }

    /**
     * Accepts null, but the next getC call turns it into zero.
     */
    public void setC(BigDecimal close) {
        this.close = close;
    }

    public void setEtf(boolean etf) {
        this.etf = etf;
    }

    public void setFly(String fly) {
        this.fly = fly;
    }

    public void setH(BigDecimal high) {
        this.high = high;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setL(BigDecimal low) {
        this.low = low;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteEn(String noteEn) {
        this.noteEn = noteEn;
    }

    public void setO(BigDecimal open) {
        this.open = open;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setPresaleEnable(String presaleEnable) {
        this.presaleEnable = presaleEnable;
    }

    public void setPresaleMemberId(String presaleMemberId) {
        this.presaleMemberId = presaleMemberId;
    }

    public void setPresalePrice(String presalePrice) {
        this.presalePrice = presalePrice;
    }

    public void setQ(BigDecimal volume) {
        this.volume = volume;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSellFeeRate(String sellFeeRate) {
        this.sellFeeRate = sellFeeRate;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
