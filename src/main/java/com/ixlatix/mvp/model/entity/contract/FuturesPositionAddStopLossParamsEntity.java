/*
 * Holds the request values for attaching take-profit and stop-loss settings to a position, with
 * one getter and one setter for each field and no other logic. Prices, volumes, trends and the
 * position id are kept as Strings, so this class does no numeric parsing or rounding. A few fields
 * start with non-zero defaults, so callers that never set them still send those values. All fields
 * stay mutable, and no setter checks its argument.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesPositionAddStopLossParamsEntity {

    private String lossTrend;
    private String positionId;
    private String priceProtect;
    private String profitLossVolType;
    private String profitTrend;
    private String stopLossPrice;
    private String stopLossVol;
    private String takeProfitPrice;
    private String takeProfitVol;
    private String vol;
    /**
     * A primitive int, so it reads as 0 until it is set, and it can never be null.
     */
    private int volType;
    /**
     * Both reverse flags start at 2 rather than the int default of 0, so an instance that is never
     * configured still carries 2 for each.
     */
    private int takeProfitReverse = 2;
    private int stopLossReverse = 2;

    /**
     * These are boxed Integers defaulting to 5; unlike the int fields, a caller can set them to
     * null through their setters.
     */
    private Integer takeProfitOrderType = 5;
    private Integer stopLossOrderType= 5;

    /**
     * The explicit null matches Java's default for a String field, so the order prices stay unset
     * until a caller assigns them.
     */
    private String takeProfitOrderPrice = null;
    private String stopLossOrderPrice= null;

    public String getLossTrend() {
        return lossTrend;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPriceProtect() {
        return priceProtect;
    }

    public String getProfitLossVolType() {
        return profitLossVolType;
    }

    public String getProfitTrend() {
        return profitTrend;
    }

    public String getStopLossOrderPrice() {
        return stopLossOrderPrice;
    }

    public Integer getStopLossOrderType() {
        return stopLossOrderType;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public int getStopLossReverse() {
        return stopLossReverse;
    }

    public String getStopLossVol() {
        return stopLossVol;
    }

    public String getTakeProfitOrderPrice() {
        return takeProfitOrderPrice;
    }

    public Integer getTakeProfitOrderType() {
        return takeProfitOrderType;
    }

    public String getTakeProfitPrice() {
        return takeProfitPrice;
    }

    public int getTakeProfitReverse() {
        return takeProfitReverse;
    }

    public String getTakeProfitVol() {
        return takeProfitVol;
    }

    public String getVol() {
        return vol;
    }

    public int getVolType() {
        return volType;
    }

    public void setLossTrend(String lossTrend) {
        this.lossTrend = lossTrend;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPriceProtect(String priceProtect) {
        this.priceProtect = priceProtect;
    }

    public void setProfitLossVolType(String profitLossVolType) {
        this.profitLossVolType = profitLossVolType;
    }

    public void setProfitTrend(String profitTrend) {
        this.profitTrend = profitTrend;
    }

    public void setStopLossOrderPrice(String stopLossOrderPrice) {
        this.stopLossOrderPrice = stopLossOrderPrice;
    }

    /**
     * Passing null here clears the default of 5; the getter then returns null, and unboxing that
     * value into an int would throw.
     */
    public void setStopLossOrderType(Integer stopLossOrderType) {
        this.stopLossOrderType = stopLossOrderType;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    /**
     * The value is stored as given; no method limits it to the default of 2 or to any other set of
     * values.
     */
    public void setStopLossReverse(int stopLossReverse) {
        this.stopLossReverse = stopLossReverse;
    }

    public void setStopLossVol(String stopLossVol) {
        this.stopLossVol = stopLossVol;
    }

    public void setTakeProfitOrderPrice(String takeProfitOrderPrice) {
        this.takeProfitOrderPrice = takeProfitOrderPrice;
    }

    public void setTakeProfitOrderType(Integer takeProfitOrderType) {
        this.takeProfitOrderType = takeProfitOrderType;
    }

    public void setTakeProfitPrice(String takeProfitPrice) {
        this.takeProfitPrice = takeProfitPrice;
    }

    public void setTakeProfitReverse(int takeProfitReverse) {
        this.takeProfitReverse = takeProfitReverse;
    }

    public void setTakeProfitVol(String takeProfitVol) {
        this.takeProfitVol = takeProfitVol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public void setVolType(int volType) {
        this.volType = volType;
    }
}
