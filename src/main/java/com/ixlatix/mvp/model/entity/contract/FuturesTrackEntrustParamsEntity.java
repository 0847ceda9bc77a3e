/*
 * Carries the parameters for placing one trailing order, set field by field through setters. Most
 * fields are plain request values. The four transient fields hold extras that Java serialization
 * and Gson's default settings leave out of the serialized form. bizType starts at 1 unless a
 * caller sets another value.
 */
package com.ixlatix.mvp.model.entity.contract;

/**
 * 跟踪委托下单参数
 */
public class FuturesTrackEntrustParamsEntity {

    /**
     * 业务类型
     */
    private int bizType = 1;
    /**
     * 合约名称
     */
    private String symbol;
    /**
     * 委托数量
     */
    private String vol;
    /**
     * Kept as a String, unlike side and openType, which are int codes.
     */
    private String trend;
    /**
     * 委托方向
     */
    private int side;
    /**
     * 类型
     */
    private int backType;
    /**
     * 追踪价格
     */
    private String backValue;
    /**
     * 开仓或平仓
     */
    private int openType;
    /**
     * 只减仓
     */
    private boolean reduceOnly;
    /**
     * 请求的唯一标识
     */
    private String nonce;
    /**
     * 仓位模式
     */
    private int positionMode;
    /**
     * 保证金
     */
    private String deposit;
    /**
     * 杠杆
     */
    private String leverage;
    /**
     * 单位数量
     */
    private String unitQuantity;
    /**
     * 净值
     */
    private String netBalance;
    /**
     * 激活价
     */
    private String activePrice;

    /**
     * Being transient, this and the three fields below are skipped when the object is serialized,
     * so they stay only on the in-memory object.
     */
    private transient String orderSubmitSource;
    private transient String analyticsPrice;
    /**
     * 滑块
     */
    private transient String slideResult;
    private transient String slippageValue;

    public String getActivePrice() {
        return activePrice;
    }

    public String getAnalyticsPrice() {
        return analyticsPrice;
    }

    public int getBackType() {
        return backType;
    }

    public String getBackValue() {
        return backValue;
    }

    public int getBizType() {
        return bizType;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getNetBalance() {
        return netBalance;
    }

    public String getNonce() {
        return nonce;
    }

    public int getOpenType() {
        return openType;
    }

    public String getOrderSubmitSource() {
        return orderSubmitSource;
    }

    public int getPositionMode() {
        return positionMode;
    }

    public int getSide() {
        return side;
    }

    public String getSlideResult() {
        return slideResult;
    }

    public String getSlippageValue() {
        return slippageValue;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTrend() {
        return trend;
    }

    public String getUnitQuantity() {
        return unitQuantity;
    }

    public String getVol() {
        return vol;
    }

    public boolean isReduceOnly() {
        return reduceOnly;
    }

    public void setActivePrice(String activePrice) {
        this.activePrice = activePrice;
    }

    public void setAnalyticsPrice(String analyticsPrice) {
        this.analyticsPrice = analyticsPrice;
    }

    public void setBackType(int backType) {
        this.backType = backType;
    }

    public void setBackValue(String backValue) {
        this.backValue = backValue;
    }

    /**
     * Replaces the default of 1 set at construction.
     */
    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setNetBalance(String netBalance) {
        this.netBalance = netBalance;
    }

    /**
     * Stored as given; this class neither generates nor checks it.
     */
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setOrderSubmitSource(String orderSubmitSource) {
        this.orderSubmitSource = orderSubmitSource;
    }

    public void setPositionMode(int positionMode) {
        this.positionMode = positionMode;
    }

    /**
     * reduceOnly is false until this is called.
     */
    public void setReduceOnly(boolean reduceOnly) {
        this.reduceOnly = reduceOnly;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSlideResult(String slideResult) {
        this.slideResult = slideResult;
    }

    public void setSlippageValue(String slippageValue) {
        this.slippageValue = slippageValue;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public void setUnitQuantity(String unitQuantity) {
        this.unitQuantity = unitQuantity;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }
}
