/*
 * A mutable holder for one order line drawn on the chart. Its prices and volumes stay as text, and
 * each field has a plain getter and setter. Int fields read 0 and strings null until set, so an
 * unset side makes isLong and isBuy false. Nothing here checks that orderType, side or the
 * take-profit and stop-loss types hold one of the listed codes.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * An order, position or take-profit/stop-loss line drawn on the chart at its price. orderType: 1 limit, 2 position, 4 take-profit/stop-loss, 5 trigger, 7 liquidation, 8 trailing, 9 break-even. side 1 is long.
 */
public class KLineOrderEntity {
    private String symbol;
    /**
     * A plain int with no range check, so a value outside the listed codes is kept as given.
     */
    private int orderType;
    private String titlePrefix;
    private String centerTitle;
    private String price;
    private String vol;
    /**
     * Only the value 1 has a meaning in this class, through isLong and isBuy; every other value, 0
     * included, reads as not long.
     */
    private int side;
    private String sideText;
    private String positionId;
    private long createTime;
    private String profit;
    private boolean positionCoupon;
    private String stopOrderId;
    private String trackOrderId;
    /**
     * These four fields pair with highTitlePrefix and lowTitlePrefix to give a second and third
     * price, volume and label beside price and vol. Nothing in this class ties them to a
     * particular orderType.
     */
    private String highPrice;
    private String lowPrice;
    private String highVol;
    private String lowVol;
    private String highTitlePrefix;
    private String lowTitlePrefix;
    /**
     * The take-profit and stop-loss types are ints and read 0 until set. Their prices are text
     * that may be null.
     */
    private int takeProfitOrderType;
    private String takeProfitOrderPrice;
    private int stopLossOrderType;
    private String stopLossOrderPrice;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTitlePrefix() {
        return titlePrefix;
    }

    public void setTitlePrefix(String titlePrefix) {
        this.titlePrefix = titlePrefix;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public String getSideText() {
        return sideText;
    }

    public void setSideText(String sideText) {
        this.sideText = sideText;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public boolean isPositionCoupon() {
        return positionCoupon;
    }

    public void setPositionCoupon(boolean positionCoupon) {
        this.positionCoupon = positionCoupon;
    }

    public String getStopOrderId() {
        return stopOrderId;
    }

    public void setStopOrderId(String stopOrderId) {
        this.stopOrderId = stopOrderId;
    }

    public String getTrackOrderId() {
        return trackOrderId;
    }

    public void setTrackOrderId(String trackOrderId) {
        this.trackOrderId = trackOrderId;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighVol() {
        return highVol;
    }

    public void setHighVol(String highVol) {
        this.highVol = highVol;
    }

    public String getLowVol() {
        return lowVol;
    }

    public void setLowVol(String lowVol) {
        this.lowVol = lowVol;
    }

    public String getHighTitlePrefix() {
        return highTitlePrefix;
    }

    public void setHighTitlePrefix(String highTitlePrefix) {
        this.highTitlePrefix = highTitlePrefix;
    }

    public String getLowTitlePrefix() {
        return lowTitlePrefix;
    }

    public void setLowTitlePrefix(String lowTitlePrefix) {
        this.lowTitlePrefix = lowTitlePrefix;
    }

    public int getTakeProfitOrderType() {
        return takeProfitOrderType;
    }

    public void setTakeProfitOrderType(int takeProfitOrderType) {
        this.takeProfitOrderType = takeProfitOrderType;
    }

    public String getTakeProfitOrderPrice() {
        return takeProfitOrderPrice;
    }

    public void setTakeProfitOrderPrice(String takeProfitOrderPrice) {
        this.takeProfitOrderPrice = takeProfitOrderPrice;
    }

    public int getStopLossOrderType() {
        return stopLossOrderType;
    }

    public void setStopLossOrderType(int stopLossOrderType) {
        this.stopLossOrderType = stopLossOrderType;
    }

    public String getStopLossOrderPrice() {
        return stopLossOrderPrice;
    }

    public void setStopLossOrderPrice(String stopLossOrderPrice) {
        this.stopLossOrderPrice = stopLossOrderPrice;
    }

    /**
     * Tests the same side value as isBuy, so the two always agree.
     */
    public boolean isLong() {
        return side == 1;
    }

    /**
     * True exactly when side is 1, the same test as isLong.
     */
    public boolean isBuy() {
        return side == 1;
    }
}
